package com.calnelin.keyboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnelin.keyboard.emoji.text.EmojiTextProcessor;
import com.calnelin.keyboard.view.CenterImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The live room's chat input: emoticons from the panel show as images, the send button hands the text on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmotionKeyboardLayoutTest {

    private EmotionKeyboardLayout keyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmotionKeyboardLayout keyboard = new EmotionKeyboardLayout(activity, null);
        activity.setContentView(keyboard);
        return keyboard;
    }

    @Test
    public void emoticonFromThePanelShowsAsImageInTheInput() {
        EmotionKeyboardLayout keyboard = keyboard();
        keyboard.findViewById(ViewIds.smiles_btn).performClick();

        View panel = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView firstPage = (RecyclerView) ((ViewGroup) panel.findViewById(ViewIds.emoticon_page_view)).getChildAt(0);
        firstPage.getChildAt(0).performClick();

        Editable input = ((EditText) keyboard.findViewById(ViewIds.message_edit_text)).getText();
        assertEquals(":grinning:", input.toString());
        CenterImageSpan[] spans = input.getSpans(0, input.length(), CenterImageSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, input.getSpanStart(spans[0]));
        assertEquals(":grinning:".length(), input.getSpanEnd(spans[0]));

        // The last tool button shows the first page of the last set (food: one page after people and nature).
        ViewGroup toolButtons = (ViewGroup) ((ViewGroup) panel.findViewById(ViewIds.emoticon_page_toolbar)).getChildAt(0);
        toolButtons.getChildAt(toolButtons.getChildCount() - 1).performClick();
        assertEquals(2, ((ViewPager) panel.findViewById(ViewIds.emoticon_page_view)).getCurrentItem());
    }

    @Test
    public void sendButtonHandsTheTextToItsListenerAndClearsTheInput() {
        EmotionKeyboardLayout keyboard = keyboard();
        EditText input = keyboard.findViewById(ViewIds.message_edit_text);
        input.setText("老师好 :joy:");
        // Without a listener the text stays.
        keyboard.findViewById(ViewIds.btn_send).performClick();
        assertEquals("老师好 :joy:", input.getText().toString());

        final List<String> sent = new ArrayList<>();
        keyboard.setOnEmotionKeyBoardListener(new EmotionKeyboardLayout.OnSendListener() {
            @Override
            public void onSendBtnClick(String msgContent) {
                sent.add(msgContent);
            }
        });
        keyboard.findViewById(ViewIds.btn_send).performClick();
        assertEquals("[老师好 :joy:]", sent.toString());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void onlyKnownCodesAfterTheStartBecomeImages() {
        keyboard();
        SpannableStringBuilder text = new SpannableStringBuilder(":joy:avatar :nope: :dog:");
        EmojiTextProcessor.getInstance(null).processText(text.toString(), text, 5, 20);
        CenterImageSpan[] spans = text.getSpans(0, text.length(), CenterImageSpan.class);
        assertEquals(1, spans.length);
        assertEquals(text.toString().indexOf(":dog:"), text.getSpanStart(spans[0]));
        assertEquals(20, spans[0].getDrawable().getBounds().width());
    }
}
