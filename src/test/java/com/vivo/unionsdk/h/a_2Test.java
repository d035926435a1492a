/*
 * Robolectric tests for a_2's cookie handling. They cover reading account and open id values from
 * the game page's cookies, writing vvc_ cookies for the .vivo.com.cn domain, clearing them, and
 * which URLs get cookies at all. Each test works on the CookieManager instance.
 */
package com.vivo.unionsdk.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.CookieManager;

import com.vivo.sdkplugin.a.d;
import com.vivo.unionsdk.b.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class a_2Test {
    private static final String GAME_URL = "https://game.vivo.com.cn/play";
    private final CookieManager cookies = CookieManager.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsTheAccountAndOpenIdInfoWritesTheVivoCookiesAndClearsThem() {
        cookies.setCookie(GAME_URL, "vvf_phone=138");
        cookies.setCookie(GAME_URL, "vvf_subopenid=sub");
        cookies.setCookie(GAME_URL, "vivo_account_cookie_iqoo_openid=oid");
        cookies.setCookie(GAME_URL, "vivo_account_cookie_iqoo_vivotoken=tok");

        // The one-argument 始 builds a d from the page cookies. phone comes from vvf_phone, openId
        // from vvf_subopenid and vivoToken from the iqoo vivotoken cookie. openToken stays null
        // because no cookie sets it.
        d account = a_2.始(GAME_URL);
        assertEquals("138", account.phone);
        assertEquals("sub", account.openId);
        assertEquals("tok", account.vivoToken);
        assertNull(account.openToken);
        // 驶 with a URL builds a b_2 whose openId comes from the iqoo openid cookie. Its subOpenId
        // comes from vvf_subopenid, the same cookie the d's openId reads.
        b_2 info = a_2.驶(GAME_URL);
        assertEquals("oid", info.openId);
        assertEquals("sub", info.subOpenId);

        // The two-argument 始 writes for the .vivo.com.cn domain. vvc_pn carries the package name,
        // vvc_r the vivotoken value and vvc_openid the iqoo openid; vvc_s is only checked to be
        // present.
        a_2.始(context, GAME_URL);
        String written = cookies.getCookie(".vivo.com.cn");
        assertTrue(written.contains("vvc_pn=com.swkj.ajian.tetris.vivo"));
        assertTrue(written.contains("vvc_r=tok"));
        assertTrue(written.contains("vvc_openid=oid"));
        assertTrue(written.contains("vvc_s="));

        // The no-argument 驶 removes every cookie, so reading the game url then gives null.
        a_2.驶();
        assertNull(cookies.getCookie(GAME_URL));
    }

    @Test
    public void onlyParseableHttpUrlsUnderADottedVivoDomainGetCookies() {
        // None of these gets a cookie: an ftp scheme, a port that does not parse, and the bare
        // vivo.com.cn host. game.vivo.com does get one, so the host needs a label before the vivo
        // domain.
        a_2.始(context, "ftp://game.vivo.com.cn/play");
        a_2.始(context, "http://game.vivo.com.cn:port/play");
        a_2.始(context, "https://vivo.com.cn/play");
        assertFalse(cookies.hasCookies());
        a_2.始(context, "http://game.vivo.com/play");
        assertTrue(cookies.hasCookies());
    }

    @Test
    public void onlyExactNameValuePairsAreReadAndTheLaterDuplicateWins() {
        // The value itself holds a second '=', so the pair is not exact and openId stays null.
        cookies.setCookie(GAME_URL, "vvf_subopenid=a=b");
        // Robolectric's cookie store hands the game url the cookies of its sub-hosts too, in order.
        cookies.setCookie("https://sub.game.vivo.com.cn", "vvf_phone=1");
        // Two vvf_phone values reach the game url, and the later one, 2, is the one read.
        cookies.setCookie(GAME_URL, "vvf_phone=2");
        d account = a_2.始(GAME_URL);
        assertNull(account.openId);
        assertEquals("2", account.phone);
    }
}
