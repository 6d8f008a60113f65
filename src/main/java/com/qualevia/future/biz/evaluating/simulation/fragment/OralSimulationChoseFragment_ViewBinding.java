package com.qualevia.future.biz.evaluating.simulation.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.CircularProgressView;
import com.qualevia.future.view.CusSeekBar;
import com.qualevia.future.view.shape.layout.ShapeLinearLayout;
import com.qualevia.future.view.shape.view.ShapeTextView;

/**
 * ButterKnife binder for OralSimulationChoseFragment: its view fields, cleared again in unbind.
 */
public class OralSimulationChoseFragment_ViewBinding implements Unbinder {
    private OralSimulationChoseFragment target;

    public OralSimulationChoseFragment_ViewBinding(OralSimulationChoseFragment target, View source) {
        this.target = target;

        target.rl_viewpager = Utils.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rl_viewpager'", ScrollShapeRelativeLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager_item, "field 'viewPager2'", ViewPager2.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.tv_ti_num = Utils.findRequiredViewAsType(source, R.id.tv_ti_num, "field 'tv_ti_num'", TextView.class);
        target.iv_player = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'iv_player'", CheckBox.class);
        target.cusSeekBar = Utils.findRequiredViewAsType(source, R.id.cus_seekbar, "field 'cusSeekBar'", CusSeekBar.class);
        target.llTile = Utils.findRequiredViewAsType(source, R.id.ll_tile, "field 'llTile'", LinearLayout.class);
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
        OralSimulationChoseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_viewpager = null;
        target.viewPager2 = null;
        target.tv_introduce = null;
        target.tv_ti_num = null;
        target.iv_player = null;
        target.cusSeekBar = null;
        target.llTile = null;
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
    }
}
