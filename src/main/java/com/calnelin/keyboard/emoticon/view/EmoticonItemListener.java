package com.calnelin.keyboard.emoticon.view;

import com.calnelin.keyboard.model.Emoticon;

/**
 * Told of the emoticon a grid cell was clicked for, and of the set whose pages are now shown.
 */
public interface EmoticonItemListener {

    void onEmoticonSelected(Emoticon emoticon);

    void onToolBtnSelected(int index);
}
