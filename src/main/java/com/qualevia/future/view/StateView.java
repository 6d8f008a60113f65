package com.qualevia.future.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The empty state of a list: laid over the list's view (in a frame that takes the list's place
 * in its parent), shown by showEmpty and hidden again by showContent.
 */
public class StateView extends TextView {

    public StateView(Context context) {
        super(context);
        setText("暂无数据");
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public static StateView attach(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(target.getContext());
        parent.addView(frame, index, params);
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StateView stateView = new StateView(target.getContext());
        frame.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public static StateView attachTo(View target) {
        return attach(target);
    }

    public static StateView inject(View target) {
        return attach(target);
    }

    public void showEmpty() {
        setVisibility(VISIBLE);
    }

    public void showContent() {
        setVisibility(GONE);
    }
}
