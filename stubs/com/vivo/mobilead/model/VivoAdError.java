/*
 * Stand-in for the vivo ad SDK's banner error: the reason a request failed.
 */
package com.vivo.mobilead.model;

public class VivoAdError {
    private final String msg;

    public VivoAdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "VivoAdError{" + msg + "}";
    }
}
