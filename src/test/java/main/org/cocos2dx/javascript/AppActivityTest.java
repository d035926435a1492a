package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.swkj.ajian.tetris.vivo.R;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import main.org.cocos2dx.javascript.ad.InterstitialAdManager;
import main.org.cocos2dx.javascript.ad.SplashAdActivity;
import main.org.cocos2dx.javascript.command.JsCommands;
import main.org.cocos2dx.javascript.privacy.PrivacyPolicyActivity;
import main.org.cocos2dx.javascript.privacy.TermsActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The statics called as the game's JS bridge calls them, on a running AppActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    private ViewGroup content;

    @Before
    public void launch() {
        // setup runs create, start, postCreate, resume and visible, so the game screen is fully up
        // before any test.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        // Drains work posted during start-up, so a test does not see it run in the middle of its
        // own steps.
        idle();
    }

    private static void idle() {
        // Runs everything queued on the main looper. Tests call it after each static so that
        // posted UI work has happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> evaluated() {
        // Scripts passed to the JS bridge appear as log messages under its tag; this list is every
        // script evaluated since the log was last reset.
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static Intent nextStarted() {
        // Pops the most recently started intent first. This is why showPrivacyAndShowTerms reads
        // terms before privacy.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private View lastContentChild() {
        // Views added with addContentView (the banner container, an interstitial, an inset native
        // ad) end up last in the content.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void noNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void hideSplashHidesTheSplashImage() {
        // Index 1 is the splash image, which StartTest also checks right after launch.
        View splash = content.getChildAt(1);
        assertEquals(View.VISIBLE, splash.getVisibility());
        AppActivity.hideSplash();
        idle();
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void bannerShowsAtTheBottomCentreWhenReady() {
        AppActivity.banner("banner-slot");
        idle();
        FrameLayout container = (FrameLayout) lastContentChild();
        // The banner's container is centred and pinned to the bottom edge.
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("广告", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void bannerStaysHiddenAfterAFailedRequest() {
        AppActivity.banner("");
        idle();
        // After a failed request the container is still in the content, but GONE.
        assertEquals(View.GONE, lastContentChild().getVisibility());
    }

    @Test
    public void loadCpShowsAnInterstitialAtOnce() {
        AppActivity.loadCp("cb");
        idle();
        assertEquals("广告", ((TextView) lastContentChild()).getText().toString());
    }

    @Test
    public void interstitialIsAnImageForAnOddCountAndAVideoForAnEvenOne() {
        // The count's parity picks the kind. 3 is odd, so an image is shown and no onVideoStart is
        // logged; 4 is even, so a video plays and logs it. The log is not reset in between, so the
        // order of the two checks matters.
        new InterstitialAdManager().init(activity, "image-slot", 3);
        idle();
        assertTrue(ShadowLog.getLogsForTag("LJJ").stream().noneMatch(log -> log.msg.equals("onVideoStart")));
        new InterstitialAdManager().init(activity, "image-slot", 4);
        idle();
        assertTrue(ShadowLog.getLogsForTag("LJJ").stream().anyMatch(log -> log.msg.equals("onVideoStart")));
    }

    @Test
    public void loadVideoRunsOnlyTheRewardScriptOfItsCommandOnCompletion() {
        AppActivity.loadVideo("BLOCK_FUHUO");
        idle();
        // BLOCK_FUHUO pays out the block revival script, and pendingCommand is cleared once the
        // reward has run.
        assertTrue(evaluated().contains(JsCommands.blockRevivalScript));
        assertEquals("", JsCommands.pendingCommand);
        AppActivity.loadVideo("BLOCK_SAOBA");
        idle();
        assertTrue(evaluated().contains(JsCommands.blockSaobaScript));
        // Each command runs only its own reward script: BLOCK_SAOBA does not also run the bomb
        // script.
        assertFalse(evaluated().contains(JsCommands.blockBombScript));
    }

    @Test
    public void anUnknownRewardCommandIsEvaluatedItselfAndAFailedRequestEvaluatesTheFailureScript() {
        AppActivity.loadVideo("cc.log('own')");
        idle();
        // A command that matches no known name is evaluated as a script itself.
        assertTrue(evaluated().contains("cc.log('own')"));
        noNetwork();
        AppActivity.loadVideo("STAR_PRO");
        idle();
        // With no network, STAR_PRO gets the request-failed script instead of its reward.
        assertTrue(evaluated().contains(JsCommands.adRequestFailedScript));
        assertFalse(evaluated().contains(JsCommands.starProScript));
    }

    @Test
    public void backKeyRunsTheGamesPauseScriptWhenOffAndTheExitDialogConfirmsWhenOn() {
        AppActivity.setBackPressedOff("BLOCK");
        // While back is off, the key runs the named game's pause script instead of asking to exit.
        activity.onBackPressed();
        idle();
        assertTrue(evaluated().contains(JsCommands.blockPauseScript));

        AppActivity.setBackPressedOn();
        activity.onBackPressed();
        // Once back is on, the key shows the exit dialog; its positive button finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachGameHasItsPauseScriptAnUnknownOneOnlyLogsAndCancelKeepsTheGame() {
        String[][] games = {{"LBX", JsCommands.lbxPauseScript}, {"RUSSIA", JsCommands.russiaTypeScript},
                {"STAR", JsCommands.starPauseScript}, {"OTHER", null}};
        for (String[] game : games) {
            // Resetting the log each round means evaluated() holds only that round's scripts.
            ShadowLog.reset();
            AppActivity.setBackPressedOff(game[0]);
            activity.onBackPressed();
            idle();
            // OTHER has no script, so nothing is evaluated for it.
            assertEquals(game[1] == null ? List.of() : List.of(game[1]), evaluated());
        }
        // This check passes after the loop only because OTHER is the last round, so its log line
        // survived the resets.
        assertTrue(ShadowLog.getLogsForTag(AppActivity.Tag).stream().anyMatch(log -> log.msg.equals("返回键有问题")));

        AppActivity.setBackPressedOn();
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog and the game keeps running.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nativeAdShowsInADialogOrInsetAndHideDismissesIt() {
        AppActivity.showNativeAd(AppActivity.dialog);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog style shows through a Dialog, which ShadowDialog records as the latest.
        assertTrue(dialog.isShowing());
        AppActivity.hideNativeAd(AppActivity.dialog);
        idle();
        assertFalse(dialog.isShowing());

        AppActivity.showNativeAd(AppActivity.inset);
        idle();
        View inset = lastContentChild();
        // The inset style adds the SDK's own view as the newest content child.
        assertTrue(inset instanceof VivoNativeExpressView);
        AppActivity.hideNativeAd(AppActivity.inset);
        idle();
        // Hiding the inset detaches the view from the content.
        assertNull(inset.getParent());
    }

    @Test
    public void showKpShowsTheSplashAdThenGoesBackToTheGame() throws Exception {
        AppActivity.showKp();
        idle();
        List<String> visited = new ArrayList<>();
        // follow walks the started intents: the splash ad screen and then back to the game.
        StartTest.follow(nextStarted(), visited);
        assertEquals(List.of("SplashAdActivity", "AppActivity"), visited);
    }

    @Test
    public void wuxingGoodOpensTheStorePageAndEvaluatesTheCallbackOnceOnTheNextResume() {
        AppActivity.wuxingGood("cc.log('rated')");
        idle();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Opens the store page for this package through a market URI.
        assertEquals("market://details?id=com.swkj.ajian.tetris.vivo", store.getDataString());
        controller.pause().resume();
        idle();
        controller.pause().resume();
        idle();
        // The activity resumes twice but the callback runs once, so it is consumed by the first
        // resume after the store page.
        assertEquals(1, evaluated().stream().filter("cc.log('rated')"::equals).count());
    }

    @Test
    public void showPrivacyAndShowTermsOpenTheirScreens() {
        AppActivity.showPrivacy();
        AppActivity.showTerms();
        idle();
        // Popped newest first, so terms comes out before privacy.
        Intent terms = nextStarted();
        Intent privacy = nextStarted();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());
        // Builds the terms screen from its intent and checks the TextView inside the ScrollView
        // shows R.string.terms.
        PrivacyPolicyActivity screen = Robolectric.buildActivity(TermsActivity.class, terms).setup().get();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.terms), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void everyResumeEvaluatesTheRevivalCloseScript() {
        controller.pause().resume();
        idle();
        // 2 counts one resume from setup in launch and one from this pause and resume, so every
        // resume evaluates the script.
        assertEquals(2, evaluated().stream().filter(JsCommands.closeRevivalScript::equals).count());
    }
}
