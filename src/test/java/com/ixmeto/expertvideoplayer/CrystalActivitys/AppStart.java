/*
 * Robolectric walk from the splash screen through the welcome screen to the main screen, with
 * LocalServer answering status 200 and details("1"). The splash runs with the main looper advanced
 * 3 seconds. Each next screen is built from the intent the previous one started, and the test
 * waits for one install post and clicks startimg. describe prints every screen's visible texts and
 * content descriptions depth first.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start command: launches the app from its launcher activity under Robolectric, with
 * the app's settings server served on this machine, and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Sets up Picasso's content provider so that Picasso is usable when the screens load
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // try-with-resources closes the server even when a wait or a click throws.
        try (LocalServer server = new LocalServer(200, LocalServer.details("1"))) {
            Activity splash = Robolectric.buildActivity(CrystalSplashActivity.class).setup().get();
            print(splash);
            // Advances the main looper's clock by 3000 ms so the splash's delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
            // next line still returns it.
            LaunchTest.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity welcome = Robolectric.buildActivity(CrystalAfterSplash.class, next).setup().get();
            // Waits until the welcome screen has made exactly one install post, so the printed
            // list is complete.
            LaunchTest.waitFor(() -> server.installPosts.size() == 1);
            print(welcome);
            System.out.println("install count sent: " + server.installPosts);
            welcome.findViewById(com.ixmeto.expertvideoplayer.R.id.startimg).performClick();
            print(Robolectric.buildActivity(CrystalMainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get());
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        describe(activity.getWindow().getDecorView(), "  ");
    }

    private static void describe(View view, String indent) {
        // Invisible or gone views are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Non-empty text is printed as text; otherwise a content description is printed as a
        // button. The indent stays the same at every depth.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + "button: " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
