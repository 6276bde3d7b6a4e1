package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void offlineLaunchOpensWelcomeAfterThreeSeconds() {
        ActivityController<CrystalSplashActivity> controller = Robolectric.buildActivity(CrystalSplashActivity.class).setup();
        CrystalSplashActivity splash = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CrystalAfterSplash.class.getName(), next.getComponent().getClassName());
    }
}
