/*
 * Robolectric tests for the update check, run by itself from the home screen and by hand from the
 * More screen. Each test sets the stub server's release with UpdateApi.setRelease and then watches
 * dialogs, toasts, started activities and started services. A forced release gives a dialog that
 * cannot be cancelled, where the positive button starts the apk download and the negative one
 * closes the app; an optional release downloads, notifies and opens the package installer; an
 * equal or older release only shows a toast; a newer web zip is unpacked into the files directory
 * and its version is recorded. Setup and teardown clear the stored style, web files and update
 * record and reset the updater's static flag, so every test starts as a fresh install.
 */
package com.lanbevo.patient.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.more.MoreMainActivity;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.updata.manager.UpdateManager;
import com.pelvofen.updata.manager.service.Html5UpdataService;
import com.pelvofen.updata.manager.service.UpdataService;
import com.pelvofen.utils.WriteUtil;
import com.pelvofen.utils.ZipUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import stub.server.UpdateApi;

/** The update check: silent from the home screen, by hand from More; apk and HTML5 zip downloads. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateTest {

    /**
     * The apk address the stub release points to; the download intent must carry it unchanged.
     */
    private static final String APK_URL = "http://127.0.0.1:18080/file/update/patient.apk";

    @Before
    public void setUp() throws Exception {
        Host.boot();
        Host.freshServer();
        // Removes the stored home style, so the home screen does not start from a style left by an
        // earlier test.
        new File(AppConfig.FUNCTION_STYLE_FILE).delete();
        // A new process: the updater's static "zip update allowed" flag starts true again.
        Field allow = UpdateManager.class.getDeclaredField("allowZipUpdate");
        // The flag is written through reflection on the static field; setAccessible lets that
        // write go through.
        allow.setAccessible(true);
        allow.set(null, true);
    }

    @After
    public void tearDown() {
        StubServer.reset();
        // The next start finds the built-in web files and zip version again.
        ZipUtils.deleteDir(new File(AppConfig.FILES_DIR));
        new File(AppConfig.UPDATE_FILE).delete();
    }

    /**
     * Waits until the newest dialog exists and is showing, since the check answers from the server
     * after the screen starts.
     */
    private static AlertDialog awaitDialog() {
        Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Activity openMore(Activity home) {
        // the home screen's own silent check has been answered from the default release
        Host.await(() -> Host.requests().contains("U001001"));
        home.findViewById(R.id.ibtn_home_more).performClick();
        return Host.next(home);
    }

    /**
     * getNextStartedService removes each intent it returns, so services started before the match
     * are dropped; null means none of that class was started.
     */
    private static Intent nextStarted(Class<?> service) {
        Intent intent;
        while ((intent = shadowOf(Host.app()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void forcedNewerVersionFromTheHomeScreenDownloadsAndCloses() {
        // Only the second argument differs from the optional case; when it equals the new version
        // the dialog cannot be cancelled and accepting it also finishes the home screen.
        UpdateApi.setRelease("1.1.0", "1.1.0", "1.0.0");
        Activity home = Host.startToHome();

        AlertDialog dialog = awaitDialog();
        assertEquals("发现新版本1.1.0", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("1. 新增意见反馈"));
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.await(home::isFinishing);
        Intent download = nextStarted(UpdataService.class);
        assertEquals(APK_URL, download.getStringExtra("url"));
        assertEquals("1.1.0", download.getStringExtra("version"));
    }

    @Test
    public void quittingAForcedUpdateFromMoreClosesTheApp() {
        // More is opened before the release is changed, so the home screen's own check was
        // answered from the default release and shows no dialog.
        Activity home = Host.startToHome();
        Activity more = openMore(home);
        UpdateApi.setRelease("1.1.0", "1.1.0", "1.0.0");
        more.findViewById(R.id.btn_update).performClick();

        awaitDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.await(more::isFinishing);
        Intent back = shadowOf(more).getNextStartedActivity();
        assertEquals(AppContext.getInstance().getActivityClass().getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("exit", false));
        // Delivers the "exit" intent to the home screen by hand, which must make it finish; no
        // download service may have been started.
        new Instrumentation().callActivityOnNewIntent(home, back);
        assertTrue(home.isFinishing());
        assertNull(nextStarted(UpdataService.class));
    }

    @Test
    public void optionalNewerVersionByHandDownloadsTheApkAndOpensTheInstaller() throws Exception {
        Activity home = Host.startToHome();
        Activity more = openMore(home);
        UpdateApi.setRelease("1.1.0", "1.0.0", "1.0.0");
        more.findViewById(R.id.btn_update).performClick();

        AlertDialog dialog = awaitDialog();
        assertEquals("发现新版本1.1.0", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] installer = new Intent[1];
        // Downloads run in services, so they are run on each poll until the installer activity
        // shows up.
        Host.await(() -> {
            Host.runServices();
            return (installer[0] = shadowOf(Host.app()).getNextStartedActivity()) != null;
        });
        assertFalse(more.isFinishing());
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        File apk = new File(installer[0].getData().getPath());
        assertEquals(new File(AppConfig.ZIP_DIR, "青禾掌上医院1.1.0.apk"), apk);
        // The saved apk must have exactly the size of the test resource the stub server serves.
        assertEquals(new File(UpdateTest.class.getResource("/file/update/patient.apk").toURI()).length(), apk.length());
        NotificationManager manager = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected, with the download-complete text.
        assertEquals(1, shown.size());
        assertEquals(more.getString(R.string.app_download_complete),
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void equalOrOlderServerVersionByHandIsTheLatest() {
        // Started directly, without the home screen, so only the two button presses make update
        // requests; the final count of 2 depends on that.
        Activity more = Host.start(new Intent(Host.app(), MoreMainActivity.class));
        String latest = more.getString(R.string.app_current_is_new, "1.0.0");
        for (String version : new String[] {"1.0.0", "0.9.0"}) {
            UpdateApi.setRelease(version, version, "1.0.0");
            // The toast is cleared on each pass, so the wait sees this press's toast and not the
            // one from the previous version.
            ShadowToast.reset();
            more.findViewById(R.id.btn_update).performClick();

            Host.await(() -> latest.equals(ShadowToast.getTextOfLatestToast()));
            assertNull(version, ShadowAlertDialog.getLatestAlertDialog());
        }
        assertEquals(2, java.util.Collections.frequency(Host.requests(), "U001001"));
    }

    @Test
    public void newerZipFromTheHomeScreenIsUnpackedAndRecorded() throws Exception {
        // A file from an older web package must be gone once the new zip is unpacked.
        File stale = new File(AppConfig.FILES_DIR, "old.html");
        stale.getParentFile().mkdirs();
        stale.createNewFile();
        UpdateApi.setRelease("1.0.0", "1.0.0", "1.0.1");
        Host.startToHome();

        File page = new File(AppConfig.FILES_DIR, "index.html");
        // The zip is fetched and unpacked by services, so they are run until the update record
        // shows the new zip version.
        Host.await(() -> {
            Host.runServices();
            return WriteUtil.readFile(AppConfig.UPDATE_FILE).contains("\"zip_version\":\"1.0.1\"");
        });
        assertTrue(WriteUtil.readFile(page.getPath()).contains("医院介绍"));
        assertTrue(new File(AppConfig.FILES_DIR, "resource/style.css").exists());
        assertFalse(stale.exists());
        // The app version equals the server's, so no update dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
