/*
 * Loads one vivo native express ad per setup call and shows it once the SDK reports it ready
 * through adListener. With the dialog style it goes into a new Dialog; with any other style it is
 * laid over the activity's content, centred at wrap-content size. adView and adDialog hold
 * whatever is on screen. dismiss closes and destroys both, and runs at the start of setup and when
 * the ad is closed. The listener reads activity and viewStyle only when the ad arrives, so it uses
 * the values from the most recent setup call.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import main.org.cocos2dx.javascript.AppActivity;
import main.org.cocos2dx.javascript.command.AdPrefs;

/**
 * Shows one native ad, in a dialog for the "dialog" style, otherwise set into the game screen at
 * its centre. dismiss takes it away.
 */
public class NativeAdManager {
    /**
     * Read once when the manager is constructed, like the other managers' position ids.
     */
    private String positionId = AdPrefs.getInstance().getStringOrDefault("native_position_id", "YOUR_NATIVE_POSITION_ID");
    /**
     * Host for the ad: the owner of the Dialog, or the activity whose content the inset view is
     * added to.
     */
    private Activity activity = null;
    private Context context;
    private String viewStyle;
    private UnifiedVivoNativeExpressAd nativeAd;
    /**
     * Set in onAdReady and cleared by dismiss; it is null whenever no ad is on screen.
     */
    private VivoNativeExpressView adView;
    private Dialog adDialog;

    /**
     * Dismisses the ad shown before, so only one native ad is up at a time.
     */
    public void setup(Activity activity, Context context, String viewStyle) {
        dismiss();
        this.activity = activity;
        this.context = context;
        this.viewStyle = viewStyle;

        AdParams.Builder builder = new AdParams.Builder(positionId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        nativeAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), adListener);
        // Returns before any ad exists. The result comes later through onAdReady or onAdFailed.
        nativeAd.loadAd();
    }

    public void dismiss() {
        // Both fields are nulled after use, so a second dismiss, or one before any ad came, does
        // nothing.
        if (adDialog != null) {
            adDialog.dismiss();
            adDialog = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    private UnifiedVivoNativeExpressAdListener adListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView view) {
            Log.i("LJJ", "native onAdReady: " + viewStyle);
            adView = view;
            // The constant is the receiver, so a null viewStyle does not throw; it takes the inset
            // branch, as any style other than the dialog one does.
            if (AppActivity.dialog.equals(viewStyle)) {
                adDialog = new Dialog(activity);
                adDialog.setContentView(view);
                adDialog.show();
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // Added as an extra child on top of the existing content; only dismiss takes it
                // off again.
                activity.addContentView(view, layoutParams);
            }
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            // On failure nothing is shown and the fields are left as they were.
            Log.d("LJJ", "native onAdFailed: " + error);
        }

        @Override
        public void onAdClose(VivoNativeExpressView view) {
            Log.d("LJJ", "native onAdClose");
            // A close from the ad itself clears the same state as an outside dismiss, so a later
            // setup starts from nothing.
            dismiss();
        }
    };
}
