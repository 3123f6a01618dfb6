/*
 * Launches the app the way a launcher would and saves a picture of the screen it settles on. start
 * follows activities that finish at once: it takes the next started intent and starts that
 * activity, until one stays open or nothing more was started. show then draws that window into a
 * bitmap, paints any open dialog over a dimmed backdrop, prints the screen's class and texts, and
 * writes a PNG. Native graphics mode and the fixed qualifiers make the drawing real and its size
 * fixed.
 */
package com.tortedex.jzdc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README "Start"): Android's part played by Robolectric. The application comes from
 * the manifest, the launcher activity from its intent filter, the stand-in backend answers; this
 * class only runs the looper, answers permission requests, and then shows the screen reached, as
 * target/start/screen.png and as its visible texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {
    @Test
    public void start() throws IOException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(launcherClass(launcher), launcher);
        // For example, if the first activity starts a second one and finishes, the second one is
        // started and becomes the one shown.
        for (Intent next; (next = nextIntent()) != null && activity.isFinishing(); ) {
            activity = start(launcherClass(next), next);
        }
        show(activity);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> launcherClass(Intent intent) {
        try {
            // Needs an explicit component in the intent, because getComponent() returns null for
            // an implicit one.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(Activity activity) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // With the configured qualifiers the screen is 360dp by 640dp at xhdpi's factor of 2,
        // which is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Texts: " + texts(screen));
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Alpha 120 of 255 darkens the screen by just under half before the dialog is painted
            // on top.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            // Centres the dialog. For example, a 600-pixel-wide dialog on a 720-pixel screen moves
            // (720 - 600) / 2 = 60 pixels to the right.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            System.out.println("Dialog texts: " + texts(window));
        }
        File out = new File("target/start/screen.png");
        // Creates target/start if it is absent so the stream can open.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }
}
