package com.lanbevo.patient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import com.pelvofen.utils.WriteUtil;

import stub.server.StubServer;

/**
 * Does the Android host's part in tests: starts activities and services the way the system
 * would, and lets background requests and the main looper run.
 */
public final class Host {

    private Host() {
    }

    /**
     * Boots the device with its external storage mounted and creates the application, for a
     * test class marked @LazyApplication(ON).
     */
    public static void boot() {
        // Set before app() so the application, created lazily on that first call, already sees
        // mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Launcher → welcome, whose home request is answered while it shows → the home screen it
     * opens when its fade ends.
     */
    public static Activity startToHome() {
        boot();
        // The welcome's fade waits (on a device it lasts 2 s) while its service asks the server.
        ShadowChoreographer.setPaused(true);
        // Only onCreate has run here, and that is what queues the service the next line starts.
        ActivityController<Activity> launcher = launch();
        runServices();
        // The service's home request runs on the AsyncTask pool; this waits for it without letting
        // the paused fade progress.
        awaitBackground();
        // With the server stopped no answer is saved, so there is nothing to wait for and the
        // welcome falls back on its own.
        if (StubServer.running()) {
            // what the welcome reads when its fade ends: the answer saved by the home request
            String style = StubServer.functionStyle();
            // Polls without idling the main looper, so the welcome cannot move on early; fails
            // after 10 s if the file never holds the served style.
            poll(() -> style.equals(WriteUtil.readFile(AppConfig.FUNCTION_STYLE_FILE)));
        }
        ShadowChoreographer.setPaused(false);
        Activity welcome = launcher.start().postCreate(null).resume().visible().get();
        // 2100 ms is just past the 2 s fade, so its end callback has run and the welcome has asked
        // for the home screen.
        pass(Duration.ofMillis(2100));
        Activity home = next(welcome);
        // Runs whatever services the home screen queued while it was created.
        runServices();
        return home;
    }

    /**
     * Creates the activity that the manifest marks MAIN/LAUNCHER; the caller shows it with
     * start().postCreate(null).resume().visible().
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        // Null when this package declares no MAIN/LAUNCHER activity, and the next line then
        // throws.
        ResolveInfo info = app().getPackageManager().resolveActivity(main, 0);
        // Gives the intent a component, which type() needs to load the class.
        main.setClassName(app(), info.activityInfo.name);
        // Stops after create() so a caller can act between create and the rest of the lifecycle,
        // as startToHome does.
        return Robolectric.buildActivity((Class<Activity>) type(main), main).create();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity((Class<T>) type(intent), intent).setup().get();
    }

    private static Class<?> type(Intent intent) {
        try {
            // Needs an explicit component; an intent without one throws here. A missing class
            // becomes an AssertionError so the test fails directly.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that from asked for last, or fails when it asked for none. */
    public static <T extends Activity> T next(Activity from) {
        // Taking the intent removes it, so a second next() on the same activity sees only later
        // starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        return start(intent);
    }

    /** Runs the services the app asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    public static void runServices() {
        Intent intent;
        // Loops until empty, so services queued by a service created here are run as well.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Robolectric.buildService((Class<Service>) type(intent), intent).create().startCommand(0, 1);
        }
    }

    /** Lets background work and the main looper run until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        poll(() -> {
            // Each check first runs every task that is due on the main looper, so the condition
            // sees the results of finished background work.
            shadowOf(Looper.getMainLooper()).idle();
            return condition.getAsBoolean();
        });
    }

    /**
     * Waits, without running the main looper, until the background requests and loads have
     * finished; their results are then queued for the main looper.
     */
    public static void awaitBackground() {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Both counts are approximate and count only AsyncTask's pool; with nothing submitted both
        // are 0 and this returns at once.
        poll(() -> executor.getCompletedTaskCount() >= executor.getTaskCount());
    }

    private static void poll(BooleanSupplier done) {
        // The condition is tested before any sleep, so one that already holds costs nothing;
        // otherwise it is checked every 20 ms until the 10 s deadline.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Advances the clock, as time passes on a device. */
    public static void pass(Duration duration) {
        // idleFor moves the looper clock forward and runs every task that falls due within the
        // duration.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Starts the stub server if needed, with its data reloaded and no requests recorded. */
    public static void freshServer() {
        StubServer.start();
        StubServer.reset();
        StubServer.clearRequests();
    }

    /** The server's requests so far, in order, as API names. */
    public static List<String> requests() {
        return StubServer.requests();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children, even ones that are
        // themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text add nothing, so blank labels never show up in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
