/*
 * A TreeNode that also carries a knowledge id string. Its setViewHolder override returns this
 * subtype, so chained calls keep the type that carries knowledgeId.
 */
package com.qualevia.future.model;

import com.unnamed.b.atv.model.TreeNode;

public class KnowledgeTreeNode extends TreeNode {
    public String knowledgeId;

    public KnowledgeTreeNode(String knowledgeId, Object value) {
        super(value);
        this.knowledgeId = knowledgeId;
    }

    @Override
    public KnowledgeTreeNode setViewHolder(BaseNodeViewHolder viewHolder) {
        super.setViewHolder(viewHolder);
        return this;
    }
}
