package com.qualevia.future.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.qualevia.future.R;

/**
 * A cell of a single-choice grid: its background (a frame around its content, through its padding)
 * shows whether it is the chosen one.
 */
public class ChoiceItemLayout extends LinearLayout {

    public ChoiceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBg(false);
    }

    public void setBg(boolean checked) {
        setBackgroundColor(ContextCompat.getColor(getContext(), checked ? R.color.you : R.color.gray3));
    }
}
