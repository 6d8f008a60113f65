/*
 * Extends the AndroidX ViewPager with the two standard view constructors and an override of
 * setChildrenDrawingOrderEnabled that only passes the flag to the parent.
 */
package viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class BetterViewPager extends ViewPager {

    public BetterViewPager(Context context) {
        super(context);
    }

    @Override
    protected void setChildrenDrawingOrderEnabled(boolean enable) {
        super.setChildrenDrawingOrderEnabled(enable);
    }

    /**
     * Constructor that layout inflation calls, passing the XML attributes to ViewPager.
     */
    public BetterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
