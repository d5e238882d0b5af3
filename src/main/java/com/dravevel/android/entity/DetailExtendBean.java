/*
 * Holds a nested breakdown: fee-exclude and fee-include entry lists, a day-by-day lineTravel list
 * whose entries each hold an activities list, and two free-text strings for refundInfo and remind.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class DetailExtendBean extends HttpResultBean<DetailExtendBean> {

    /**
     * Each list getter returns the stored reference, or null when the field was never set, so
     * callers iterate only after a null check.
     */
    private List<FeeExcludeBean> feeExclude;
    private List<FeeIncludeBean> feeInclude;
    private List<LineTravelBean> lineTravel;
    private String refundInfo;
    private String remind;

    public List<FeeExcludeBean> getFeeExclude() {
        return feeExclude;
    }

    public List<FeeIncludeBean> getFeeInclude() {
        return feeInclude;
    }

    public List<LineTravelBean> getLineTravel() {
        return lineTravel;
    }

    public String getRefundInfo() {
        return refundInfo;
    }

    public String getRemind() {
        return remind;
    }

    public static class FeeExcludeBean {

        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * Inclusion entries add a name next to content, unlike exclusion entries, which carry content
     * alone.
     */
    public static class FeeIncludeBean {

        private String content;
        private String name;

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }
    }

    public static class LineTravelBean {

        private List<ActivitiesBean> activities;
        /**
         * lineTravelDay is a String, not a number, so ordering or arithmetic on days needs parsing
         * first.
         */
        private String lineTravelDay;
        private String lineTravelTitle;

        public List<ActivitiesBean> getActivities() {
            return activities;
        }

        public String getLineTravelDay() {
            return lineTravelDay;
        }

        public String getLineTravelTitle() {
            return lineTravelTitle;
        }

        /**
         * Deepest level: one activityContent string per activity.
         */
        public static class ActivitiesBean {

            private String activityContent;

            public String getActivityContent() {
                return activityContent;
            }
        }
    }
}
