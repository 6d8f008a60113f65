package com.qualevia.future.biz.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import okio.Okio;

/** The update check the main screen makes: the server's newest version against the installed one. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // an older build than the server's newest (versionCode 1) is installed
        String name = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name).versionCode = 0;
        // and the storage has room for it (Robolectric's has none)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        MainActivity main = AppStart.login();
        TestServer.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(UpdateTipDialog.class.getName()) != null);
        UpdateTipDialog tip = (UpdateTipDialog) main.getSupportFragmentManager().findFragmentByTag(UpdateTipDialog.class.getName());
        tip.getView().findViewById(R.id.tv_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(main).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // handed over by the app's FileProvider (Android 7 and later refuse a file:// address), readable by the installer
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Robolectric.setupContentProvider(FileProvider.class);
        byte[] handed;
        try (InputStream in = main.getContentResolver().openInputStream(install.getData())) {
            handed = Okio.buffer(Okio.source(in)).readByteArray();
        }
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/res/apk/future-1.apk"));
        assertArrayEquals(served, handed);
        assertArrayEquals(served, Files.readAllBytes(Paths.get(SpUtils.getString("apkpath", ""))));
    }

    @Test
    public void noNewerVersionIsToldOnlyWhenTheCheckIsAskedFor() throws Exception {
        MainActivity main = AppStart.login();
        main.findViewById(R.id.bt_update).performClick();
        TestServer.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(UpdateTipDialog.class.getName()));
    }
}
