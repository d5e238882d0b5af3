/*
 * Nested read-only holders for the payment data of an order. payJson holds a parameter map with
 * one encoded parameter string, plus a separate group of signed payment parameters in wxParams.
 * All values are plain strings, passed on exactly as they were read.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import com.google.gson.annotations.SerializedName;

public class AppOrderEntity extends HttpResultBean<AppOrderEntity> {

    /**
     * Null when the answer has no payJson object, so a caller must check it before reading the
     * nested values.
     */
    private PayJsonBean payJson;

    public PayJsonBean getPayJson() {
        return payJson;
    }

    public static class PayJsonBean {

        private ParameterMapBean parameterMap;
        private WxParamsBean wxParams;

        public ParameterMapBean getParameterMap() {
            return parameterMap;
        }

        public WxParamsBean getWxParams() {
            return wxParams;
        }

        public static class ParameterMapBean {

            private String parameterStrEncode;

            public String getParameterStrEncode() {
                return parameterStrEncode;
            }
        }

        public static class WxParamsBean {

            private String appid;
            private String noncestr;
            /**
             * package is a Java keyword, so the field is named packageX, and SerializedName maps
             * it to the JSON key package for Gson.
             */
            @SerializedName("package")
            private String packageX;
            private String partnerid;
            private String prepayid;
            private String sign;
            /**
             * Kept as text, not as a number.
             */
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            /**
             * Returned as it was received; no code here computes or checks the sign.
             */
            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
