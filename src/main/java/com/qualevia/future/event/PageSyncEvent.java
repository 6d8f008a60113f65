package com.qualevia.future.event;

/**
 * The teacher's courseware position: page, step within the page and the step's trigger, passed to
 * the page's ExecAnim.
 */
public class PageSyncEvent {

    public String pageIndex;
    public String stepIndex;
    public String totalSteps;

    public PageSyncEvent(String pageIndex, String stepIndex, String totalSteps) {
        this.pageIndex = pageIndex;
        this.stepIndex = stepIndex;
        this.totalSteps = totalSteps;
    }
}
