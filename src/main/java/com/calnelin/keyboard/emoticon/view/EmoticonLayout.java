/*
 * Wires together the emoticon keyboard's bottom panel: a page view, a tool bar and a dot
 * indicator, all inflated from one layout. Page view callbacks update the indicator through the
 * PageIndicatorListener methods here, and update the tool bar's selected button. Tool bar clicks
 * select the matching page on the page view. Emoticon selections go to the EmoticonClickListener
 * set through setEmoticonClickListener.
 */
package com.calnelin.keyboard.emoticon.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.calnelin.keyboard.LayoutIds;
import com.calnelin.keyboard.ViewIds;
import com.calnelin.keyboard.model.Emoticon;
import com.calnelin.keyboard.view.IndicatorView;

public class EmoticonLayout extends RelativeLayout implements EmoticonsPageView.PageIndicatorListener {

    EmoticonsPageView pageView;
    EmoticonsToolBarView toolBar;
    IndicatorView indicatorView;
    EmoticonClickListener listener = null;
    Context context;

    public EmoticonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(this.context);
    }

    private void initViews(Context context) {
        ((LayoutInflater) context.getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.keyboard_bottom_emoticons, this);
        indicatorView = (IndicatorView) findViewById(ViewIds.emoticon_indicator_view);
        pageView = (EmoticonsPageView) findViewById(ViewIds.emoticon_page_view);
        toolBar = (EmoticonsToolBarView) findViewById(ViewIds.emoticon_page_toolbar);

        pageView.setOnIndicatorListener(this);
        // Selections are forwarded to listener, which setEmoticonClickListener assigns.
        pageView.setIViewListener(new EmoticonItemListener() {

            @Override
            public void onEmoticonSelected(Emoticon emoticon) {
                // Precondition: setEmoticonClickListener must have been called before the first
                // selection, because listener starts out null.
                listener.onEmoticonSelected(emoticon);
            }

            @Override
            public void onToolBtnSelected(int index) {
                // The index reported by the page view highlights the tool bar button with that
                // index.
                toolBar.setToolBtnSelect(index);
            }
        });


        toolBar.setOnToolBarItemClickListener(new EmoticonsToolBarView.ToolBarItemClickListener() {
            @Override
            public void onToolBarItemClick(int postion) {
                // The tool bar position is passed straight to the page view, so button indexes and
                // page indexes must match.
                pageView.setPageSelect(postion);
            }
        });
    }

    public EmoticonLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews(this.context);
    }

    @Override
    public void onPageSelected(int position) {
        indicatorView.selectDot(position);
    }

    @Override
    public void setIndicatorCount(int count) {
        // The page view reports the dot count, which is passed straight to the indicator.
        indicatorView.setIndicatorCount(count);
    }

    @Override
    public void onPageScrolled(int postion, int positionOffsetPixels) {
        indicatorView.selectDot(positionOffsetPixels);
    }

    public void setEmoticonClickListener(EmoticonClickListener listener) {
        this.listener = listener;
    }

    public interface EmoticonClickListener {
        void onEmoticonSelected(Emoticon emoticon);
    }
}
