/*
 * Reuses PrivacyPolicyActivity's screen; only the string resource differs.
 */
package main.org.cocos2dx.javascript.privacy;

import com.swkj.ajian.tetris.vivo.R;

/**
 * Shows the terms of use on the same plain scrolling screen as the privacy policy.
 */
public class TermsActivity extends PrivacyPolicyActivity {

    @Override
    protected int textResId() {
        return R.string.terms;
    }
}
