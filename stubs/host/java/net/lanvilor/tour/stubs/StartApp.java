/*
 * Stand-in for an Android device: starts the app under Robolectric as Android starts it
 * (WalkingTourApp, then the launcher activity Loading), against the stand-in Backendless server
 * serving a tour folder, lets the main looper run until the load has ended, prints the text on
 * screen and writes a PNG of it. No taps are scripted.
 * Arguments: tour folder (stubs/sample-tour), PNG path.
 */
package net.lanvilor.tour.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.lanvilor.tour.Loading;
import net.lanvilor.tour.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

public class StartApp {
    public static void main(String[] args) throws Exception {
        // Robolectric loads Device in its own class loader: hand it the path through a property.
        System.setProperty("tour.screen", args[1]);
        try (BackendlessServer server = BackendlessServer.start(0, new File(args[0]))) {
            System.setProperty("tour.server.url", server.url());
            System.out.println("Backendless stand-in serving " + args[0] + " at " + server.url());
            Result result = JUnitCore.runClasses(Device.class);
            result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
            System.exit(result.wasSuccessful() ? 0 : 1);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Device {
        @Test
        public void run() throws Exception {
            ActivityController<Loading> controller = Robolectric.buildActivity(Loading.class).setup();
            Loading activity = controller.get();
            View overlay = activity.findViewById(R.id.root_container);
            for (int i = 0; i < 600 && overlay.getAlpha() > 0; i++) {
                shadowOf(activity.getMainLooper()).idle();
                Thread.sleep(50);
            }
            shadowOf(activity.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            System.out.println(overlay.getAlpha() > 0 ? "Still loading after 30 s" : "Load ended");
            printText(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(System.getProperty("tour.screen"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + System.getProperty("tour.screen"));
        }

        private static void printText(View view) {
            if (!view.isShown() || view.getAlpha() == 0) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printText(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
