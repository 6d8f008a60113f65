/*
 * Inflates a loading overlay into a parent and switches it on and off. The constructor adds the
 * layout hidden. showLoading reveals the animated section with the given text and starts its frame
 * animation, and hideLoading hides the overlay and stops the animation. The progress section stays
 * hidden on each path shown.
 */
package com.qualevia.future.utils;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevia.future.R;

public class LoadingView {

    private View loadingLayout;
    private View animLayout;
    private View progressLayout;
    private TextView textView;
    private AnimationDrawable animDrawable;

    public LoadingView(ViewGroup parent) {

        // With a null parent every field stays null, so showLoading and hideLoading must not be
        // called afterwards.
        if (parent == null) return;

        // The layout is attached to parent, so the ids below are looked up in parent itself.
        View.inflate(parent.getContext(), R.layout.view_loading, parent);

        loadingLayout = parent.findViewById(R.id.vg_loading);

        loadingLayout.setVisibility(View.GONE);

        animLayout = parent.findViewById(R.id.vg_anim);

        animLayout.setVisibility(View.GONE);

        progressLayout = parent.findViewById(R.id.vg_progress);

        progressLayout.setVisibility(View.GONE);

        ImageView ivImg = parent.findViewById(R.id.iv_load);

        // iv_load's drawable must be an AnimationDrawable, or this cast throws ClassCastException.
        animDrawable = (AnimationDrawable) ivImg.getDrawable();

        textView = parent.findViewById(R.id.tv_load);
    }

    public void showLoading(String text) {

        loadingLayout.setVisibility(View.VISIBLE);

        animLayout.setVisibility(View.VISIBLE);

        progressLayout.setVisibility(View.GONE);

        textView.setText(text);

        animDrawable.start();
    }

    public void hideLoading() {

        // Only the outer layout is hidden; showLoading sets the inner sections again each time.
        loadingLayout.setVisibility(View.GONE);

        animDrawable.stop();

    }
}
