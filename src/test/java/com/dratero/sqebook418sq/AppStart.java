/*
 * Finds the launcher activity through the package manager and starts it, so the test follows the
 * manifest rather than naming a class. The activity is taken through setup and made visible, so
 * its decor view is laid out. The view is then drawn into a bitmap and saved as a PNG. Native
 * graphics mode makes drawing produce real pixels. The qualifiers fix a 360x640 dp screen at xhdpi
 * (density 2), which is a 720x1280 pixel bitmap.
 */
package com.dratero.sqebook418sq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as its launcher does, under Robolectric: the manifest's Application, then the
 * manifest's launcher activity, whose screen is written to target/app-start.png.
 * Run it with: mvn test -Dtest=AppStart (the plain test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line then fails with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();

        View screen = activity.getWindow().getDecorView();
        // Width and height come from the laid-out decor view; createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path is resolved against the test's working directory.
        File png = new File("target/app-start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(context.getClass().getSimpleName() + " started " + launcher.getSimpleName()
                + "; its screen: " + png.getAbsolutePath());
    }
}
