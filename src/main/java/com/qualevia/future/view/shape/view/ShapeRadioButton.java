package com.qualevia.future.view.shape.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.RadioButton;

/**
 * A RadioButton drawn as a rounded shape: one fill, stroke and text colour when unchecked and
 * another when checked. Set the colours, then applyBackground and applyTextColor.
 */
public class ShapeRadioButton extends RadioButton {
    private int radius;
    private int strokeWidth;
    private int solidColor;
    private int strokeColor;
    private int checkedSolidColor;
    private int checkedStrokeColor;
    private int checkedTextColor;

    public ShapeRadioButton(Context context) {
        super(context);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setCheckedSolidColor(int checkedSolidColor) {
        this.checkedSolidColor = checkedSolidColor;
    }

    public void setCheckedStrokeColor(int checkedStrokeColor) {
        this.checkedStrokeColor = checkedStrokeColor;
    }

    public void setCheckedTextColor(int checkedTextColor) {
        this.checkedTextColor = checkedTextColor;
    }

    public void applyBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_checked}, shape(checkedSolidColor, checkedStrokeColor));
        background.addState(new int[0], shape(solidColor, strokeColor));
        setBackground(background);
    }

    /** The text colour set before stays the unchecked one. */
    public void applyTextColor() {
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{checkedTextColor, getCurrentTextColor()}));
    }

    private GradientDrawable shape(int solid, int stroke) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(solid);
        shape.setStroke(strokeWidth, stroke);
        return shape;
    }
}
