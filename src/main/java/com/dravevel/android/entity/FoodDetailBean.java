/*
 * Holds a detail record: cover, id, name and summary strings, a picture list, a list of related
 * dining places, and a VoBean carrying one int. Callers walk pics for image paths and
 * relationDining for each place's contact and location data.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class FoodDetailBean extends HttpResultBean<FoodDetailBean> {

    private String cover;
    private String id;
    private String name;
    private List<PicsBean> pics;
    private List<RelationDiningBean> relationDining;
    private String summary;
    /**
     * vo may be null when absent, so check it before calling getEnshrine.
     */
    private VoBean vo;

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public List<RelationDiningBean> getRelationDining() {
        return relationDining;
    }

    public String getSummary() {
        return summary;
    }

    public VoBean getVo() {
        return vo;
    }

    public static class PicsBean {

        private String imgPath;

        public String getImgPath() {
            return imgPath;
        }
    }

    public static class RelationDiningBean {

        /**
         * Coordinates are strings, as elsewhere in this package, so they need parsing before any
         * numeric use.
         */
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

    public static class VoBean {

        /**
         * int field, so an absent value reads as 0.
         */
        private int enshrine;

        public int getEnshrine() {
            return enshrine;
        }
    }
}
