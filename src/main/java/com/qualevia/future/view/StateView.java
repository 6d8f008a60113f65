package com.qualevia.future.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qualevia.future.R;

/**
 * The empty state of a list: put into the list's parent just before it, hidden until showEmpty.
 */
public class StateView extends FrameLayout {

    private StateView(View target) {
        super(target.getContext());
        LayoutInflater.from(target.getContext()).inflate(R.layout.view_recyler_empty, this);
        setVisibility(GONE);
    }

    /** target must already sit in a parent view. */
    public static StateView inject(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        StateView stateView = new StateView(target);
        parent.addView(stateView, parent.indexOfChild(target), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return stateView;
    }

    public static StateView attach(View target) {
        return inject(target);
    }

    public static StateView attachTo(View target) {
        return inject(target);
    }

    public void showEmpty() {
        setVisibility(VISIBLE);
    }

    public void showContent() {
        setVisibility(GONE);
    }
}
