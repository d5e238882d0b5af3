/*
 * Response bean whose payload is the nested ComplaintDetail. That is a single record with name,
 * unit, reason, codes, credentials, clResult and clTime strings, plus open, sex and tsState ints.
 */
package com.dravevel.android.entity.guide.complaint;

import com.dravevel.android.http.HttpResultBean;

public class ComplaintDetailBean extends HttpResultBean<ComplaintDetailBean.ComplaintDetail> {

    public static class ComplaintDetail {

        private String clResult;
        private String clTime;
        private String codes;
        private String credentials;
        private String name;
        /**
         * open is an int here, whereas ComplaintSubmitBean holds open as a boolean; isOpen()
         * returns this int unchanged.
         */
        private int open;
        private String reason;
        /**
         * sex is an int both here and in ComplaintSubmitBean.
         */
        private int sex;
        private int tsState;
        private String unit;

        public String getClResult() {
            return clResult;
        }

        public String getClTime() {
            return clTime;
        }

        public String getCodes() {
            return codes;
        }

        public String getCredentials() {
            return credentials;
        }

        public String getName() {
            return name;
        }

        public int isOpen() {
            return open;
        }

        public String getReason() {
            return reason;
        }

        public int getSex() {
            return sex;
        }

        public int getTsState() {
            return tsState;
        }

        public String getUnit() {
            return unit;
        }
    }
}
