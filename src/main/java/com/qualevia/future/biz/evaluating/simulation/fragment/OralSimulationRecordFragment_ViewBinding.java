/*
 * Fills the view fields of an OralSimulationRecordFragment from its inflated layout, attaches the
 * submit button's click handler, and clears them all again on unbind. The constructor looks up
 * each view by id under the given root and casts it to the field's type. A missing id or a view of
 * another class fails right there, and the quoted field description names the field in the error.
 * Only tv_submit gets a listener, and it routes clicks to target.onClick. unbind may run once per
 * binding; it nulls every bound field, detaches that listener and drops the target.
 */
package com.qualevia.future.biz.evaluating.simulation.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.CircularProgressView;
import com.qualevia.future.view.CusSeekBar;
import com.qualevia.future.view.shape.layout.ShapeLinearLayout;
import com.qualevia.future.view.shape.view.ShapeTextView;

public class OralSimulationRecordFragment_ViewBinding implements Unbinder {


    /**
     * Fragment being bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private OralSimulationRecordFragment target;

    /**
     * Kept apart from target.tv_submit so that unbind can still remove the click listener after
     * the fragment's field has been nulled.
     */
    private View submitView;

    public OralSimulationRecordFragment_ViewBinding(final OralSimulationRecordFragment target, View source) {
        this.target = target;

        target.recyc_record = Utils.findRequiredViewAsType(source, R.id.recyc_record, "field 'recyc_record'", RecyclerView.class);
        target.tv_tigan = Utils.findRequiredViewAsType(source, R.id.tv_tigan, "field 'tv_tigan'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.tv_ti_num = Utils.findRequiredViewAsType(source, R.id.tv_ti_num, "field 'tv_ti_num'", TextView.class);
        target.iv_player = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'iv_player'", CheckBox.class);
        target.cusSeekBar = Utils.findRequiredViewAsType(source, R.id.cus_seekbar, "field 'cusSeekBar'", CusSeekBar.class);
        // The raw view is fetched first because it is needed both for the listener and for
        // submitView; castView then checks its type before it goes into the field. The description
        // names the field and the method, so one error message covers both uses.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", ShapeTextView.class);
        submitView = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llTile = Utils.findRequiredViewAsType(source, R.id.ll_tile, "field 'llTile'", LinearLayout.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
        target.llCnegjiTitle = Utils.findRequiredViewAsType(source, R.id.ll_cnegji_title, "field 'llCnegjiTitle'", LinearLayout.class);
        target.dengji = Utils.findRequiredViewAsType(source, R.id.dengji, "field 'dengji'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvNoStart = Utils.findRequiredViewAsType(source, R.id.tv_no_start, "field 'tvNoStart'", ShapeTextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
        target.tvCompleteScore = Utils.findRequiredViewAsType(source, R.id.tv_complete_score, "field 'tvCompleteScore'", TextView.class);
        target.pbComplete = Utils.findRequiredViewAsType(source, R.id.pb_complete, "field 'pbComplete'", ProgressBar.class);
        target.tvSmoothScore = Utils.findRequiredViewAsType(source, R.id.tv_smooth_score, "field 'tvSmoothScore'", TextView.class);
        target.pbSmooth = Utils.findRequiredViewAsType(source, R.id.pb_smooth, "field 'pbSmooth'", ProgressBar.class);

        target.llScoreDetails = Utils.findRequiredViewAsType(source, R.id.ll_score_details, "field 'llScoreDetails'", ShapeLinearLayout.class);
        target.tvLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_left1, "field 'tvLeft1'", TextView.class);
        target.tvRightAnwer = Utils.findRequiredViewAsType(source, R.id.tv_right_anwer, "field 'tvRightAnwer'", TextView.class);
        target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_left2, "field 'tvLeft2'", TextView.class);
        target.tvRightJiexi = Utils.findRequiredViewAsType(source, R.id.tv_right_jiexi, "field 'tvRightJiexi'", TextView.class);
        target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NestedScrollView.class);
        target.tvRightAnwerText = Utils.findRequiredViewAsType(source, R.id.tv_right_anwer_text, "field 'tvRightAnwerText'", TextView.class);

    }

    @Override
    public void unbind() {
        OralSimulationRecordFragment target = this.target;
        // A repeated call throws instead of passing silently, because target is already null after
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is nulled so the fragment stops holding views once its layout is gone;
        // tv_submit is cleared here, before its listener is removed below through submitView.
        target.recyc_record = null;
        target.tv_tigan = null;
        target.webView = null;
        target.tv_ti_num = null;
        target.iv_player = null;
        target.cusSeekBar = null;
        target.tv_submit = null;
        target.llTile = null;
        target.llAnswer = null;
        target.llCnegjiTitle = null;
        target.dengji = null;
        target.ivEmpty = null;
        target.tvNoStart = null;
        target.rlEmpty = null;
        target.progressView = null;
        target.tvCompleteScore = null;
        target.pbComplete = null;
        target.tvSmoothScore = null;
        target.pbSmooth = null;
        target.llScoreDetails = null;
        target.tvLeft1 = null;
        target.tvRightAnwer = null;
        target.tvLeft2 = null;
        target.tvRightJiexi = null;
        target.nestScroll = null;
        target.tvRightAnwerText = null;
        // Removing the listener drops the anonymous class, which holds a reference to the
        // fragment.
        submitView.setOnClickListener(null);
        submitView = null;

    }
}
