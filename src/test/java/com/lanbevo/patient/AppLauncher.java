package com.lanbevo.patient;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import stub.server.StubServer;

/**
 * Starts the app as a user does, on Robolectric with the stub server: the launcher activity,
 * the welcome and the home screen. Prints the texts of the home screen and saves its picture as
 * target/home.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Runs the real start-up path against the stub server and leaves a console summary plus a
     * picture, so a screen can be checked by eye without a device.
     */
    @Test
    public void start() throws Exception {
        System.out.println("stub server on 127.0.0.1:" + StubServer.start());
        Activity home = Host.startToHome();
        // LB001 is the home request; waiting for it to be recorded means the home screen has asked
        // the server before anything is captured.
        Host.await(() -> Host.requests().contains("LB001"));
        // Only waits for the background answers; the next line then idles the main looper once so
        // those queued answers reach the views.
        Host.awaitBackground();
        Host.await(() -> true);
        View root = home.getWindow().getDecorView();
        System.out.println("screen " + home.getClass().getName() + ": " + Host.texts(root));
        // Relies on the decor view having been laid out: a zero width or height makes createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/home.png");
        // Creates target/ when it is missing, since FileOutputStream does not create parent
        // folders.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("saved " + file.getAbsolutePath());
    }
}
