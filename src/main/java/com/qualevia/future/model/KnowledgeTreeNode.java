package com.qualevia.future.model;

import d.n.a.a.c.a_2;

public class KnowledgeTreeNode extends a_2 {
    public String knowledgeId;

    /**
     * knowledgeId is kept apart from the value passed to the superclass, so the node can be
     * identified without reading value.
     */
    public KnowledgeTreeNode(String knowledgeId, Object value) {
        super(value);
        this.knowledgeId = knowledgeId;
    }

    @Override
    public KnowledgeTreeNode setViewHolder(a_3 viewHolder) {
        super.setViewHolder(viewHolder);
        return this;
    }
}
