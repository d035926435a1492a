/*
 * follow repeatedly builds the activity named by the next started intent and drives it and the
 * previous one through the lifecycle in Android's order. It then waits on the main looper for the
 * next start and stops when none comes within the wait. The launcher test runs this from the
 * package's launch intent, prints the log and the final view tree, and checks the screens passed
 * and the visible splash image.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the app as Android starts it, from the manifest's Application and launcher,
 * following each activity it starts until none is started any more, then lists the last screen's
 * views. Run it with: mvn test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Starts intent and each activity that follows it: the one before is paused, the new one
     * created (and, unless it finished there, started and resumed), then the one before stopped
     * and, if finishing, destroyed. Returns the last controller.
     */
    static ActivityController<?> follow(Intent intent, List<String> visited) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<?> previous = null;
        while (intent != null) {
            // asSubclass fails fast if the intent names something that is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            visited.add(type.getSimpleName());
            System.out.println("START " + type.getName());
            if (previous != null) {
                // As in Android, the screen being left is paused before the new one is created.
                previous.pause();
            }
            ActivityController<?> controller = Robolectric.buildActivity(type, intent).create();
            // An activity that finished inside onCreate is destroyed at once and never started or
            // shown.
            if (controller.get().isFinishing()) {
                controller.destroy();
            } else {
                // postCreate gets a null bundle, as for a fresh launch with no saved state.
                controller.start().postCreate(null).resume().visible();
            }
            if (previous != null) {
                // The old screen is stopped only after the new one is visible. It is destroyed
                // only if it is finishing; otherwise it stays stopped behind the new one.
                previous.stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            // A finished activity never becomes previous, so the next pause goes to the last one
            // still alive.
            if (!controller.get().isFinishing()) {
                previous = controller;
            }
            intent = null;
            // Polls up to 100 times 100 ms, 10 seconds of looper time. This lets delayed starts,
            // such as one after an ad's display time, fire. If no intent turns up, the loop ends.
            for (int i = 0; i < 100 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        // The last activity that did not finish itself.
        return previous;
    }

    private static void list(View view, String indent) {
        // Depth-first, two extra spaces per level. INVISIBLE and GONE both print as hidden.
        System.out.println(indent + view.getClass().getSimpleName()
                + (view.getVisibility() == View.VISIBLE ? " visible" : " hidden"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void launcherGoesThroughTheSplashAdToTheGameWithItsSplashImage() throws Exception {
        // The Application was created before this method: print its log, then log as it comes.
        ShadowLog.getLogs().forEach(log -> System.out.println("??VDIWEA".charAt(log.type) + "/" + log.tag + ": " + log.msg));
        // From here on, each log line goes straight to stdout.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(App.class, app.getClass());
        assertNotNull(App.getInstance());

        List<String> visited = new ArrayList<>();
        Activity last = follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), visited).get();

        // The launcher screen hands over to the splash ad, which then opens the game.
        assertEquals(List.of("SplashTypeListActivity", "SplashAdActivity", "AppActivity"), visited);
        System.out.println("ENDS ON " + last.getClass().getName());
        View content = last.findViewById(android.R.id.content);
        list(content, "");
        View splash = ((ViewGroup) content).getChildAt(1);
        assertEquals(ImageView.class, splash.getClass());
        // Nothing called hideSplash, so the image is still shown.
        assertEquals(View.VISIBLE, splash.getVisibility());
    }
}
