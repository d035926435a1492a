/*
 * Stand-in for the vivo ad SDK's ad server and ad views, shared by the ad stand-ins here. A request
 * fails when its position id is empty or the device has no active network; any other is served.
 * Answers are posted on the main looper. A served ad is a plain placeholder: a solid block with
 * the word 广告; a tap on a shown one closes it.
 */
package com.vivo.mobilead.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.function.Consumer;

public class StandInAd {
    protected final Activity activity;
    protected final AdParams params;
    protected View view;

    protected StandInAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    /** Posts ready when the request is served, otherwise failed with the reason. */
    protected void request(Runnable ready, Consumer<String> failed) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        String reason = TextUtils.isEmpty(params.getPositionId()) ? "empty position id"
                : network == null || !network.isConnected() ? "no network" : null;
        post(() -> {
            if (reason == null) {
                ready.run();
            } else {
                failed.accept(reason);
            }
        }, 0);
    }

    protected static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static TextView placeholder(Context context) {
        TextView textView = new TextView(context);
        textView.setText("广告");
        textView.setTextSize(24);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xFF1565C0);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(96, 32, 96, 32);
        return textView;
    }

    /** Covers the activity's content with the placeholder; a tap removes it and runs closed. */
    protected void show(Activity activity, Runnable closed) {
        view = placeholder(activity);
        view.setOnClickListener(v -> {
            remove();
            closed.run();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the placeholder as a video: shown runs, the video starts, then completes. */
    protected void playVideo(Activity activity, MediaListener mediaListener, Runnable shown, Runnable closed) {
        show(activity, closed);
        shown.run();
        mediaListener.onVideoStart();
        post(mediaListener::onVideoCompletion, 0);
    }

    protected void remove() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
