/*
 * Stand-in for the vivo union SDK's open-id helper: b_2 holds the open ids it is given.
 */
package com.vivo.unionsdk.utils;

public class MiitHelper {
    public static class b_2 {
        private final String oaid;
        private final String vaid;
        private final String aaid;

        public b_2(String oaid, String vaid, String aaid) {
            this.oaid = oaid;
            this.vaid = vaid;
            this.aaid = aaid;
        }

        public String 始() {
            return vaid;
        }

        public String 驶() {
            return oaid;
        }

        public String 式() {
            return aaid;
        }
    }
}
