package com.qualevia.future.biz.preview;

import android.content.Context;

import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.Knowledge;
import com.qualevia.future.utils.EventBusUtils;

/**
 * The knowledge filter's tree (the review's tree): any point can be picked for preview, and the
 * pick goes to the preview page as PREVIRE_VIDEO_KL with the point's id (its name is the current
 * version tag the page shows).
 */
public class KnowledgeTreeAdapter extends com.qualevia.future.biz.review.KnowledgeTreeAdapter {

    public KnowledgeTreeAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean isOpen(Knowledge point) {
        return true;
    }

    @Override
    protected void open(String knowledgeId, String knowledgeName) {
        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.PREVIRE_VIDEO_KL, null, knowledgeId));
    }
}
