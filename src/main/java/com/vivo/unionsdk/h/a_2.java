/*
 * Reads and writes WebView cookies for game pages on the .vivo.com.cn and .vivo.com hosts through
 * the process-wide CookieManager. Two readers parse the cookie string for a URL into name/value
 * pairs and copy account fields into a com.vivo.sdkplugin.a.d or a com.vivo.unionsdk.b.b_2. The
 * writer 始(Context, String) first tries 驶(Context, String), which rebuilds the device cookies from
 * the token and openid already stored. If that fails, it builds them with no token or openid, then
 * adds app and OS fields and writes everything to .vivo.com.cn. Both writers stop early for a null
 * context or a URL whose host is outside those domains, and 驶() clears every cookie.
 */
package com.vivo.unionsdk.h;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.vivo.unionsdk.l;
import com.vivo.unionsdk.utils.MiitHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class a_2 {
    private static final String TAG = "CookieHelpers";

    private static final String GAME_DOMAIN_VIVO_COM_CN = ".vivo.com.cn";
    private static final String GAME_DOMAIN_VIVO_COM = ".vivo.com";

    /**
     * Any of the four cookie names missing from the string leaves that field null, because Map.get
     * returns null for an absent key; an empty cookie string gives an object with all four null.
     */
    public static com.vivo.sdkplugin.a.d 始(String gameUrl) {
        Map<String, String> cookieMap = getCookieMap(gameUrl);
        String vivoToken = cookieMap.get("vivo_account_cookie_iqoo_vivotoken");
        String openToken = cookieMap.get("vvf_opentoken");
        String openid = cookieMap.get("vvf_subopenid");
        String phone = cookieMap.get("vvf_phone");
        com.vivo.unionsdk.utils.g.始(TAG, "openid:" + openid + "  phone:" + phone);

        com.vivo.sdkplugin.a.d account = new com.vivo.sdkplugin.a.d();
        account.藟(phone);
        account.驶(openid);
        account.藛(openToken);
        account.士(vivoToken);
        return account;
    }

    /**
     * Writes the device and app cookies for the vivo domain.
     */
    public static void 始(Context context, String gameUrl) {
        // Stops before touching cookies when the context is null or the URL fails the scheme and
        // host check, so nothing is written for other sites.
        if (context == null || !isVivoDomainUrl(gameUrl)) return;
        HashMap<String, String> cookieMap = new HashMap<>();
        // On success 驶 has already written the rebuilt device cookies, so the map stays empty here
        // and only the extras below are added; on failure the same device fields are built with
        // null token and openid and written together with the extras.
        boolean syncResult = a_2.驶(context, gameUrl);
        if (!syncResult) {
            // failed to refresh cookie, build from scratch
            cookieMap = a_2.buildCookieMap(context, null, null);
        }
        // put extra fields
        cookieMap.put("vvc_av", String.valueOf(Build.VERSION.SDK_INT));
        cookieMap.put("vvc_an", Build.VERSION.RELEASE);
        cookieMap.put("vvc_pn", context.getPackageName());
        cookieMap.put("vvc_origin", String.valueOf(0));
        cookieMap.put("vvc_sdkversion", com.vivo.unionsdk.utils.c_2.驶(context));
        cookieMap.put("vvc_channel_info", com.vivo.unionsdk.g.d.始(context, context.getPackageName()));
        cookieMap.put("vvc_is_vivo", com.vivo.unionsdk.utils.c_2.驶() ? "1" : "0");
        setCookies(GAME_DOMAIN_VIVO_COM_CN, cookieMap);
    }

    /**
     * Accepts only http or https URLs whose parsed host ends with one of the two domain suffixes;
     * empty strings and malformed URLs give false.
     */
    private static boolean isVivoDomainUrl(String gameUrl) {
        if (TextUtils.isEmpty(gameUrl)) {
            return false;
        }

        if (!gameUrl.startsWith("http://") && !gameUrl.startsWith("https://")) {
            return false;
        }
        String[] vivoDomain = new String[2];
        vivoDomain[0] = GAME_DOMAIN_VIVO_COM_CN;
        vivoDomain[1] = GAME_DOMAIN_VIVO_COM;

        // Backslashes and @ signs become slashes before parsing, so for input with an @ after a
        // host name the text after it turns into path and the host is the part before it.
        String s = gameUrl.replaceAll("[\\\\@]", "/");
        URL auxUrl = null;
        try {
            auxUrl = new URL(s);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
        String host = auxUrl.getHost();
        com.vivo.unionsdk.utils.g.始(TAG, "[+]real url host is: " + host);
        for (String domain : vivoDomain) {
            // A plain suffix match: game.vivo.com.cn passes through .vivo.com.cn and m.vivo.com
            // through .vivo.com, while a bare vivo.com has no leading dot and fails both.
            if (host.endsWith(domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits the CookieManager string on ';' and each item on '='; names are trimmed, values kept
     * as they are. A null or empty string gives an empty map, an item like 'k=' splits into one
     * part and is dropped, a value containing '=' splits into three or more parts and is dropped,
     * and a repeated name keeps its last value.
     */
    private static Map<String, String> getCookieMap(String gameUrl) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookieStr = cookieManager.getCookie(gameUrl);
        Map<String, String> cookieMap = new HashMap<String, String>();
        if (TextUtils.isEmpty(cookieStr)) {
            return cookieMap;
        }

        String[] cookieItemString = cookieStr.split(";");
        for (String cookie : cookieItemString) {
            if (TextUtils.isEmpty(cookie)) {
                continue;
            }

            String[] kv = cookie.split("=");
            if (kv.length == 2) {
                cookieMap.put(kv[0].trim(), kv[1]);
            }
        }
        return cookieMap;
    }

    /**
     * Missing cookies reach the b_2 constructor as null arguments.
     */
    public static com.vivo.unionsdk.b.b_2 驶(String gameUrl) {
        Map<String, String> cookieMap = getCookieMap(gameUrl);
        String openId = cookieMap.get("vivo_account_cookie_iqoo_openid");
        String subOpenId = cookieMap.get("vvf_subopenid");
        String vivoToken = cookieMap.get("vivo_account_cookie_iqoo_vivotoken");
        return new com.vivo.unionsdk.b.b_2(openId, subOpenId, vivoToken);
    }

    /**
     * Device ids go in first, then model and user fields, each value passed through l.始.
     */
    private static HashMap<String, String> buildCookieMap(Context context, String token, String openId) {
        HashMap<String, String> cookieMap = new HashMap<String, String>();
        putDeviceIds(cookieMap, context);
        // user info
        cookieMap.put("vvc_u", l.始(com.vivo.unionsdk.utils.b_2.始()));
        cookieMap.put("vvc_model", l.始(com.vivo.unionsdk.utils.b_2.驶()));
        cookieMap.put("vvc_openid", l.始(openId));
        cookieMap.put("vvc_r", l.始(token));
        cookieMap.put("vvc_elapsedtime", l.始(String.valueOf(SystemClock.elapsedRealtime())));
        // vvc_s is computed last from the context and the map as filled so far, so a put moved
        // below this line would not be in what that call receives.
        cookieMap.put("vvc_s", b_2.驶(context, cookieMap));
        return cookieMap;
    }

    /**
     * Clears all cookies in the shared CookieManager; from API 21 it uses the asynchronous
     * removeAllCookies with no completion callback, below that the older method.
     */
    public static void 驶() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }
    }

    private static void setCookies(String domain, Map<String, String> cookies) {
        // A null domain, null map or empty map writes nothing.
        if (domain == null || cookies == null || cookies.size() <= 0) return;
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        Set<String> keys = cookies.keySet();
        // Each entry becomes its own 'name=value;path=/;' cookie string, so a null value is
        // written as the text null by StringBuilder.
        for (String key : keys) {
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            sb.append("=");
            sb.append(cookies.get(key));
            sb.append(";");
            sb.append("path=/;");
            cookieManager.setCookie(domain, sb.toString());
        }
    }

    private static void putDeviceIds(HashMap<String, String> cookieMap, Context context) {
        // From API 29 three ids come from the helper and vvc_imei is always empty; a null helper
        // result sets all three to empty strings. Below API 29 only vvc_imei is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // android 10 open ids
            MiitHelper.b_2 info = com.vivo.unionsdk.utils.b_2.始(context);
            if (info != null) {
                cookieMap.put("vvc_aaid", l.始(info.式()));
                cookieMap.put("vvc_oaid", l.始(info.驶()));
                cookieMap.put("vvc_vaid", l.始(info.始()));
            } else {
                cookieMap.put("vvc_aaid", "");
                cookieMap.put("vvc_oaid", "");
                cookieMap.put("vvc_vaid", "");
            }
            cookieMap.put("vvc_imei", "");
        } else {
            // imei
            String imei = com.vivo.unionsdk.utils.b_2.驶(context);
            cookieMap.put("vvc_imei", l.始(imei));
        }
    }

    /**
     * Rebuilds the cookies from the token and openid already stored for the url.
     */
    public static boolean 驶(Context context, String gameUrl) {
        if (context == null || !isVivoDomainUrl(gameUrl)) {
            return false;
        }

        // get  token from cookie
        CookieManager cookieManager = CookieManager.getInstance();
        String cookieStr = cookieManager.getCookie(gameUrl);
        // No stored cookie means no token to reuse, so false tells 始(Context, String) to build the
        // fields from scratch.
        if (TextUtils.isEmpty(cookieStr)) {
            return false;
        }
        String[] tmpAry = cookieStr.split(";");
        String tmpToken = "";
        String tmpOpenid = "";
        // Same split as getCookieMap; a name not found stays an empty string rather than null, and
        // true is returned even when neither name is present, as long as some cookie exists.
        for (String token : tmpAry) {
            if (TextUtils.isEmpty(token)) {
                continue;
            }

            String[] parma = token.split("=");
            if (parma.length == 2) {
                if (TextUtils.equals(parma[0].trim(), "vivo_account_cookie_iqoo_vivotoken")) {
                    tmpToken = parma[1];
                } else if (TextUtils.equals(parma[0].trim(), "vivo_account_cookie_iqoo_openid")) {
                    tmpOpenid = parma[1];
                }
            }
        }
        // Cookies go to .vivo.com.cn when the URL text contains it; otherwise the whole gameUrl is
        // passed as the setCookie target, as for a page on a .vivo.com host.
        String domain = gameUrl.contains(GAME_DOMAIN_VIVO_COM_CN)? GAME_DOMAIN_VIVO_COM_CN : gameUrl;
        setCookies(domain, buildCookieMap(context, tmpToken, tmpOpenid));
        return true;
    }
}
