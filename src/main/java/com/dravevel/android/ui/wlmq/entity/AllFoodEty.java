/*
 * A two-level list: each food entry has a name, summary, 1:1 cover, comment count and dining
 * count, plus a nested list of dining places with address, coordinates, logo, name and phone.
 * Every field has a getter only.
 */
package com.dravevel.android.ui.wlmq.entity;

import java.util.List;

public class AllFoodEty {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * The int counts read 0 when unset.
         */
        private int commentNum;
        private String coverOneToOne;
        /**
         * diningNum is stored on its own and is not derived from diningList here, so the two can
         * differ.
         */
        private int diningNum;
        private String id;
        private String name;
        private String summary;
        /**
         * Null when absent; getDiningList returns this field itself, not a copy.
         */
        private List<DiningListBean> diningList;

        public int getCommentNum() {
            return commentNum;
        }

        public String getCoverOneToOne() {
            return coverOneToOne;
        }

        public int getDiningNum() {
            return diningNum;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public List<DiningListBean> getDiningList() {
            return diningList;
        }

        public static class DiningListBean {

            private String address;
            private String latitude;
            private String logo;
            private String longitude;
            private String name;
            private String phone;

            public String getAddress() {
                return address;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLogo() {
                return logo;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
