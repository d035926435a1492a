package main.org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.vivo.mobilead.splash.VivoSplashAd;

import java.lang.reflect.Field;
import java.time.Duration;

import main.org.cocos2dx.javascript.App;
import main.org.cocos2dx.javascript.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    private static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null when nothing was started since the last pop.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aDismissBeforeResumeLeavesForTheGameOnlyOnResume() {
        ActivityController<SplashAdActivity> controller = Robolectric.buildActivity(SplashAdActivity.class).create().start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VivoSplashAd.DISPLAY_MILLIS));
        assertNull(nextStarted());
        controller.resume();
        // The held dismiss is acted on when the activity resumes.
        assertEquals(AppActivity.class.getName(), nextStarted());
    }

    @Test
    public void noAdLeavesForTheGameAtOnce() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashAdActivity.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a network no ad comes, and the game is started from the first idle; no resume is
        // needed.
        assertEquals(AppActivity.class.getName(), nextStarted());
    }

    @Test
    public void theSplashAdCountsForTheForegroundOnlyOnItsFirstStartAndStop() throws Exception {
        Field trackerField = App.class.getDeclaredField("mActivityTracker");
        trackerField.setAccessible(true);
        Object tracker = trackerField.get(App.getInstance());
        Field count = tracker.getClass().getDeclaredField("startedCount");
        count.setAccessible(true);

        // The first start counts once and its stop takes it back to 0.
        ActivityController<SplashAdActivity> controller = Robolectric.buildActivity(SplashAdActivity.class).create().start();
        assertEquals(1, count.getInt(tracker));
        controller.stop();
        assertEquals(0, count.getInt(tracker));
        controller.restart();
        // After the restart, startedCount stays 0: a restarted splash ad is not counted again, and
        // the second stop does not take the count below 0.
        assertEquals(0, count.getInt(tracker));
        controller.stop();
        assertEquals(0, count.getInt(tracker));
    }
}
