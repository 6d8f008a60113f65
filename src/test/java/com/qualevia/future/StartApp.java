package com.qualevia.future;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qualevia.future.biz.guide.GuideActivity;
import com.qualevia.future.biz.login.LoginActivity;
import com.qualevia.future.biz.login.RealLoginActivity;
import com.qualevia.future.biz.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (mvn -q test -Dtest=StartApp; not part of the test run): the app as
 * a student starts it, against the school's server stand-in. StuApplication starts, the launcher
 * screen routes to the guide, the guide to the login screen, zhangsan logs in and the main screen
 * opens; each screen's texts are printed and its picture saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h600dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppStart.grantPermissions();
        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
        show("1 启动页 LoginActivity", splash);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        show("2 引导页 GuideActivity", guide);
        guide.findViewById(R.id.bt_start).performClick();
        RealLoginActivity login = Robolectric.buildActivity(RealLoginActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.edit_name)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.edit_password)).setText("123456");
        show("3 登录页 RealLoginActivity (zhangsan / 123456)", login);
        login.findViewById(R.id.button_login).performClick();
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> ((TextView) main.findViewById(R.id.tv_schedule)).length() > 0);
        show("4 主页 MainActivity", main);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder texts = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), texts);
            System.out.println("== 4 主页上的对话框 (system message)\n" + texts);
        }
    }

    private static void show(String title, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + title + "\n" + texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 960, 600);
        Bitmap bitmap = Bitmap.createBitmap(960, 600, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + title.split(" ")[0] + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.append("   ").append(shown.toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
