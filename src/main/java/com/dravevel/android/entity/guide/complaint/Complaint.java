/*
 * Response bean whose payload type is the nested ComplaintBean. That is one record with title,
 * reason, codes, credentials, createTime, clTime and clResult, plus an int id and an int tsState.
 */
package com.dravevel.android.entity.guide.complaint;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class Complaint extends HttpResultBean<Complaint.ComplaintBean> {

    public static class ComplaintBean {

        private String clResult;
        private String clTime;
        private String codes;
        private String createTime;
        /**
         * credentials is a List of Strings here, while ComplaintDetailBean carries credentials as
         * one String.
         */
        private List<String> credentials;
        private int id;
        private String reason;
        private String title;
        /**
         * tsState is an int, and this class defines no meaning for its values.
         */
        private int tsState;

        public String getClResult() {
            return clResult;
        }

        public String getClTime() {
            return clTime;
        }

        public String getCodes() {
            return codes;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<String> getCredentials() {
            return credentials;
        }

        public int getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }

        public String getTitle() {
            return title;
        }

        public int getTsState() {
            return tsState;
        }
    }
}
