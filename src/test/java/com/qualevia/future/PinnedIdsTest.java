package com.qualevia.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calnelin.keyboard.StringIds;
import com.mivibex.library.multistatelayout.ResourceIds;
import com.mivibex.library.multistatelayout.ResourceLayouts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers the code holds for resources name the resources that aapt built. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedIdsTest {

    @Test
    public void numericIdsFindTheirViewsAndStrings() {
        Application app = RuntimeEnvironment.getApplication();
        View layout = LayoutInflater.from(app).inflate(ResourceLayouts.widget_multi_state_empty_layout, null);
        View empty = layout.findViewById(ResourceIds.multi_state_empty);
        assertTrue(empty instanceof TextView);
        assertEquals(app.getString(R.string.multi_state_empty), ((TextView) empty).getText().toString());
        assertEquals("发送", app.getString(StringIds.btn_text_send));
        assertEquals("com.qualevia.future:string/recording_start", app.getResources().getResourceName(StringIds.recording_start));
    }
}
