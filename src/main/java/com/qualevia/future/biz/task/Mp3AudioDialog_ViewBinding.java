/*
 * Links Mp3AudioDialog's annotated fields to views in the inflated layout and sends clicks on the
 * revert, start, upload and close views to its onClick. Required lookups throw if a view is
 * missing or has the wrong type. unbind may run only once, and afterwards the fields and click
 * listeners are cleared.
 */
package com.qualevia.future.biz.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.CircleImageView;
import com.qualevia.future.view.RecordView;

public class Mp3AudioDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind sees null and throws.
     */
    private Mp3AudioDialog target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View closeView;
    private View startView;
    private View revertView;
    private View upView;

    public Mp3AudioDialog_ViewBinding(final Mp3AudioDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_audio_revert, "field 'tv_audio_revert' and method 'onClick'");
        target.tv_audio_revert = Utils.castView(view, R.id.tv_audio_revert, "field 'tv_audio_revert'", TextView.class);
        revertView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread post, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_audio_start, "field 'tv_audio_start' and method 'onClick'");
        target.tv_audio_start = Utils.castView(view, R.id.tv_audio_start, "field 'tv_audio_start'", TextView.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_audio_up, "field 'tv_audio_up' and method 'onClick'");
        target.tv_audio_up = Utils.castView(view, R.id.tv_audio_up, "field 'tv_audio_up'", TextView.class);
        upView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title, waveform, avatar and time label get field bindings only, without click
        // handling.
        target.tv_audio_title = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tv_audio_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_audio_close, "field 'iv_audio_close' and method 'onClick'");
        target.iv_audio_close = Utils.castView(view, R.id.iv_audio_close, "field 'iv_audio_close'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'recordView'", RecordView.class);
        target.iv_record = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'iv_record'", CircleImageView.class);
        target.tv_audio_time1 = Utils.findRequiredViewAsType(source, R.id.tv_audio_time1, "field 'tv_audio_time1'", TextView.class);
    }

    @Override
    public void unbind() {
        Mp3AudioDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_audio_revert = null;
        target.tv_audio_start = null;
        target.tv_audio_up = null;
        target.tv_audio_title = null;
        target.iv_audio_close = null;
        target.recordView = null;
        target.iv_record = null;
        target.tv_audio_time1 = null;

        revertView.setOnClickListener(null);
        revertView = null;
        startView.setOnClickListener(null);
        startView = null;
        upView.setOnClickListener(null);
        upView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
