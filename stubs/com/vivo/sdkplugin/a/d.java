/*
 * Stand-in for the vivo union SDK's account: holds what it is given.
 */
package com.vivo.sdkplugin.a;

public class d {
    public String phone;
    public String openId;
    public String openToken;
    public String vivoToken;

    public void 藟(String phone) {
        this.phone = phone;
    }

    public void 驶(String openId) {
        this.openId = openId;
    }

    public void 藛(String openToken) {
        this.openToken = openToken;
    }

    public void 士(String vivoToken) {
        this.vivoToken = vivoToken;
    }
}
