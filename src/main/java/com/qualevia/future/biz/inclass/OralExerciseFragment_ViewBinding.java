/*
 * Connects OralExerciseFragment to an inflated view tree. The constructor fills the fragment's
 * fields in layout order. Each lookup fails with the given description if the id is absent or, for
 * typed lookups, if the view is of another class. unbind() may run only once, after the views are
 * no longer needed: it nulls every field, then removes the seven click listeners so the views stop
 * holding the fragment through them. Any onClick the fragment receives comes from one of those
 * seven views, passed in as the argument.
 */
package com.qualevia.future.biz.inclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.CircleRecordSurfaceView;
import com.qualevia.future.view.CircularProgressView;
import com.qualevia.future.view.shape.layout.ShapeLinearLayout;
import com.qualevia.future.view.shape.layout.ShapeRelativeLayout;
import com.qualevia.future.view.shape.view.ShapeTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds every field of the fragment and routes seven clickable views to its single onClick; the
 * ...View fields keep those seven views so unbind() can detach their listeners.
 */
public class OralExerciseFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); the null check there relies on it.
     */
    private OralExerciseFragment target;
    private View svRecordView;
    private View backView;
    private View playbackView;
    private View lookResultView;
    private View cardView;
    private View originalView;
    private View funcView;

    /**
     * Lookups run against the given root view, so it must already contain every id listed below.
     */
    public OralExerciseFragment_ViewBinding(final OralExerciseFragment oralExerciseFragment, View view) {
        this.target = oralExerciseFragment;
        // A view that is both a field and a click target is first looked up untyped, so the same
        // View can be cast into the field, stored for unbind() and given a listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.sv_record, "field 'sv_record' and method 'onClick'");
        // castView checks the found view against CircleRecordSurfaceView and fails with the field
        // description if the layout declares another class.
        oralExerciseFragment.sv_record = Utils.castView(findRequiredView, R.id.sv_record, "field 'sv_record'", CircleRecordSurfaceView.class);
        this.svRecordView = findRequiredView;
        // DebouncingOnClickListener collapses rapid repeat clicks before doClick runs. Every
        // clickable view here forwards to the fragment's one onClick, which has to tell them apart
        // by the view passed in.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                oralExerciseFragment.onClick(view2);
            }
        });
        // Fields that take no clicks use the typed lookup directly and are not kept in this
        // binding.
        oralExerciseFragment.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // The iv_back view is cast to LinearLayout, so the layout must declare it as that class or
        // a subclass.
        oralExerciseFragment.ivBack = Utils.castView(findRequiredView2, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
        this.backView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                oralExerciseFragment.onClick(view2);
            }
        });
        oralExerciseFragment.tvCard = Utils.findRequiredViewAsType(view, R.id.tv_card, "field 'tvCard'", TextView.class);
        // The ViewPager2 is only bound here; nothing in this binding configures it.
        oralExerciseFragment.viewpager2 = Utils.findRequiredViewAsType(view, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_playback, "field 'ivPlayback' and method 'onClick'");
        // The playback button is a GifImageView, an ImageView subclass from the GIF library,
        // rather than a plain ImageView.
        oralExerciseFragment.ivPlayback = Utils.castView(findRequiredView3, R.id.iv_playback, "field 'ivPlayback'", GifImageView.class);
        this.playbackView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                oralExerciseFragment.onClick(view2);
            }
        });
        oralExerciseFragment.tvPlayback = Utils.findRequiredViewAsType(view, R.id.tv_playback, "field 'tvPlayback'", TextView.class);
        oralExerciseFragment.rlPlayback = Utils.findRequiredViewAsType(view, R.id.rl_playback, "field 'rlPlayback'", RelativeLayout.class);
        // The record, playback and original rows each pair a label TextView with a RelativeLayout
        // container. Only their image or surface views take clicks.
        oralExerciseFragment.tvRecord = Utils.findRequiredViewAsType(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
        oralExerciseFragment.rlRecord = Utils.findRequiredViewAsType(view, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
        oralExerciseFragment.tvOriginal = Utils.findRequiredViewAsType(view, R.id.tv_original, "field 'tvOriginal'", TextView.class);
        oralExerciseFragment.rlOriginal = Utils.findRequiredViewAsType(view, R.id.rl_original, "field 'rlOriginal'", RelativeLayout.class);
        // tv_look_result is typed as ShapeTextView, so a plain TextView in the layout would fail
        // the cast.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_look_result, "field 'tvLookResult' and method 'onClick'");
        oralExerciseFragment.tvLookResult = Utils.castView(findRequiredView4, R.id.tv_look_result, "field 'tvLookResult'", ShapeTextView.class);
        this.lookResultView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                oralExerciseFragment.onClick(view2);
            }
        });
        // dengji and the score views after it are plain typed lookups with no listeners.
        oralExerciseFragment.dengji = Utils.findRequiredViewAsType(view, R.id.dengji, "field 'dengji'", LinearLayout.class);
        oralExerciseFragment.ivEmpty = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        oralExerciseFragment.progressView = Utils.findRequiredViewAsType(view, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
        oralExerciseFragment.ivOral = Utils.findRequiredViewAsType(view, R.id.iv_oral, "field 'ivOral'", GifImageView.class);
        oralExerciseFragment.tvYinbiao = Utils.findRequiredViewAsType(view, R.id.tv_yinbiao, "field 'tvYinbiao'", ShapeTextView.class);
        // The completeness and smoothness scores each pair a TextView with a ProgressBar.
        oralExerciseFragment.tvCompleteScore = Utils.findRequiredViewAsType(view, R.id.tv_complete_score, "field 'tvCompleteScore'", TextView.class);
        oralExerciseFragment.pbComplete = Utils.findRequiredViewAsType(view, R.id.pb_complete, "field 'pbComplete'", ProgressBar.class);
        oralExerciseFragment.tvSmoothScore = Utils.findRequiredViewAsType(view, R.id.tv_smooth_score, "field 'tvSmoothScore'", TextView.class);
        oralExerciseFragment.pbSmooth = Utils.findRequiredViewAsType(view, R.id.pb_smooth, "field 'pbSmooth'", ProgressBar.class);
        oralExerciseFragment.llScoreDetails = Utils.findRequiredViewAsType(view, R.id.ll_score_details, "field 'llScoreDetails'", LinearLayout.class);
        oralExerciseFragment.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", ShapeRelativeLayout.class);
        oralExerciseFragment.tv_title_right = Utils.findRequiredViewAsType(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
        // Fifth clickable view: the card container receives the clicks, not tvCard above.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.ll_card, "field 'll_card' and method 'onClick'");
        oralExerciseFragment.ll_card = Utils.castView(findRequiredView5, R.id.ll_card, "field 'll_card'", LinearLayout.class);
        this.cardView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                oralExerciseFragment.onClick(view2);
            }
        });
        // Only the GifImageView of the original row takes clicks; tvOriginal and rlOriginal above
        // do not.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_original, "field 'iv_original' and method 'onClick'");
        oralExerciseFragment.iv_original = Utils.castView(findRequiredView6, R.id.iv_original, "field 'iv_original'", GifImageView.class);
        this.originalView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                oralExerciseFragment.onClick(view2);
            }
        });
        // Seventh and last clickable view, typed as a plain ImageView.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.iv_func, "field 'iv_func' and method 'onClick'");
        oralExerciseFragment.iv_func = Utils.castView(findRequiredView7, R.id.iv_func, "field 'iv_func'", ImageView.class);
        this.funcView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                oralExerciseFragment.onClick(view2);
            }
        });
        // sl_con is typed as ShapeLinearLayout and takes no clicks.
        oralExerciseFragment.sl_con = Utils.findRequiredViewAsType(view, R.id.sl_con, "field 'sl_con'", ShapeLinearLayout.class);
    }

    @Override
    public void unbind() {
        OralExerciseFragment oralExerciseFragment = this.target;
        if (oralExerciseFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second call throws above instead of touching the fragment
        // again.
        this.target = null;
        // Every field set in the constructor is cleared, in the same order, including the fields
        // of the seven clickable views.
        oralExerciseFragment.sv_record = null;
        oralExerciseFragment.tvTitle = null;
        oralExerciseFragment.ivBack = null;
        oralExerciseFragment.tvCard = null;
        oralExerciseFragment.viewpager2 = null;
        oralExerciseFragment.ivPlayback = null;
        oralExerciseFragment.tvPlayback = null;
        oralExerciseFragment.rlPlayback = null;
        oralExerciseFragment.tvRecord = null;
        oralExerciseFragment.rlRecord = null;
        oralExerciseFragment.tvOriginal = null;
        oralExerciseFragment.rlOriginal = null;
        oralExerciseFragment.tvLookResult = null;
        oralExerciseFragment.dengji = null;
        oralExerciseFragment.ivEmpty = null;
        oralExerciseFragment.progressView = null;
        oralExerciseFragment.ivOral = null;
        oralExerciseFragment.tvYinbiao = null;
        oralExerciseFragment.tvCompleteScore = null;
        oralExerciseFragment.pbComplete = null;
        oralExerciseFragment.tvSmoothScore = null;
        oralExerciseFragment.pbSmooth = null;
        oralExerciseFragment.llScoreDetails = null;
        oralExerciseFragment.rlBottom = null;
        oralExerciseFragment.tv_title_right = null;
        oralExerciseFragment.ll_card = null;
        oralExerciseFragment.iv_original = null;
        oralExerciseFragment.iv_func = null;
        oralExerciseFragment.sl_con = null;
        // Each clickable view has its listener removed before the reference is dropped; the seven
        // pairs follow the order set in the constructor.
        this.svRecordView.setOnClickListener(null);
        this.svRecordView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.playbackView.setOnClickListener(null);
        this.playbackView = null;
        this.lookResultView.setOnClickListener(null);
        this.lookResultView = null;
        this.cardView.setOnClickListener(null);
        this.cardView = null;
        this.originalView.setOnClickListener(null);
        this.originalView = null;
        this.funcView.setOnClickListener(null);
        this.funcView = null;
    }
}
