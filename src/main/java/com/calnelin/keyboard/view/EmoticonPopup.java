package com.calnelin.keyboard.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calnelin.keyboard.emoticon.view.EmoticonLayout;
import com.calnelin.keyboard.util.KeyboardUtils;

/**
 * The emoticon panel as a popup of keyboard height just above the view that opens it. It does not
 * take focus, so the input keeps it.
 */
public class EmoticonPopup extends PopupWindow {

    private final EmoticonLayout emoticonLayout;

    private EmoticonPopup(EmoticonLayout emoticonLayout, int height) {
        super(emoticonLayout, ViewGroup.LayoutParams.MATCH_PARENT, height);
        this.emoticonLayout = emoticonLayout;
    }

    /**
     * Creates the popup and shows it above anchor.
     */
    public static EmoticonPopup create(View anchor) {
        Context context = anchor.getContext();
        EmoticonPopup popup = new EmoticonPopup(new EmoticonLayout(context, null), KeyboardUtils.getKeyboardHeight(context));
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] - popup.getHeight());
        return popup;
    }

    public void setEmoticonClickListener(EmoticonLayout.EmoticonClickListener listener) {
        emoticonLayout.setEmoticonClickListener(listener);
    }
}
