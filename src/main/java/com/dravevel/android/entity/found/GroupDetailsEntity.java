/*
 * Response bean whose whole payload sits in one nested GroupShopBean, which in turn holds an image
 * list and an open-group list. Callers go through getGroupShop() first. If a response lacks that
 * object, it stays null and any getter chained on it throws. The bean exposes only getters, and
 * nothing shown here assigns a field.
 */
package com.dravevel.android.entity.found;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class GroupDetailsEntity extends HttpResultBean<GroupDetailsEntity> {

    private GroupShopBean groupShop;

    public GroupShopBean getGroupShop() {
        return groupShop;
    }

    public static class GroupShopBean {

        /**
         * The consume dates are longs, unlike the String countDownTime, so a missing value reads
         * as 0 rather than null.
         */
        private long consumeBeginDate;
        private long consumeEndDate;
        private String countDownTime;
        private String enterSightLimitType;
        private String groupShopName;
        /**
         * imgs and otherGroupOpen stay null, not empty, when no value is set, so callers must
         * check them before iterating.
         */
        private List<ImgsBean> imgs;
        private String memo;
        /**
         * Prices are doubles here, while GroupDatePrice carries its price as a String.
         */
        private double minSellPrice;
        private int number;
        private List<OtherGroupOpenBean> otherGroupOpen;
        private String remind;
        private double sellPrice;
        private int stock;
        private String validity;

        public long getConsumeBeginDate() {
            return consumeBeginDate;
        }

        public long getConsumeEndDate() {
            return consumeEndDate;
        }

        public String getCountDownTime() {
            return countDownTime;
        }

        public String getEnterSightLimitType() {
            return enterSightLimitType;
        }

        public String getGroupShopName() {
            return groupShopName;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public String getMemo() {
            return memo;
        }

        public double getMinSellPrice() {
            return minSellPrice;
        }

        public int getNumber() {
            return number;
        }

        public List<OtherGroupOpenBean> getOtherGroupOpen() {
            return otherGroupOpen;
        }

        public String getRemind() {
            return remind;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public int getStock() {
            return stock;
        }

        public String getValidity() {
            return validity;
        }

        /**
         * Wraps a single cover string for each image entry.
         */
        public static class ImgsBean {

            private String cover;

            public String getCover() {
                return cover;
            }
        }

        /**
         * Each entry carries its own groupOpenId and number. WholeGroupEntity has the same four
         * fields as a top-level response bean.
         */
        public static class OtherGroupOpenBean {

            private int groupOpenId;
            private String headimgurl;
            private String nickname;
            private int number;

            public int getGroupOpenId() {
                return groupOpenId;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNickname() {
                return nickname;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
