/*
 * Stand-in for the vivo union SDK's open-id info: holds what it is given.
 */
package com.vivo.unionsdk.b;

public class b_2 {
    public final String openId;
    public final String subOpenId;
    public final String vivoToken;

    public b_2(String openId, String subOpenId, String vivoToken) {
        this.openId = openId;
        this.subOpenId = subOpenId;
        this.vivoToken = vivoToken;
    }
}
