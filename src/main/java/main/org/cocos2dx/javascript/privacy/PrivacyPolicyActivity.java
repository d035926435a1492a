/*
 * Builds its screen in code: a padded TextView inside a ScrollView. textResId chooses the string,
 * so a subclass can reuse the layout by overriding only that method.
 */
package main.org.cocos2dx.javascript.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.swkj.ajian.tetris.vivo.R;

/**
 * Shows the privacy policy text on a plain scrolling screen.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // 16 dp converted to pixels, for example 32 px on each side at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(textResId());
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }

    /**
     * Hook for subclasses; TermsActivity overrides it.
     */
    protected int textResId() {
        return R.string.privacy_policy;
    }
}
