/*
 * A list of places, each with an address, 4:3 and 1:1 covers, latitude and longitude, a name and a
 * phone. The fields have getters but no setters, so nothing outside the class can change them
 * except reflection.
 */
package com.dravevel.android.ui.wlmq.entertainment;

import java.util.List;

public class FunAreEty {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String address;
        private String coverFourToThree;
        private String coverOneToOne;
        /**
         * Latitude and longitude are strings, and nothing here parses or checks them.
         */
        private String latitude;
        private String longitude;
        private String name;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getCoverFourToThree() {
            return coverFourToThree;
        }

        public String getCoverOneToOne() {
            return coverOneToOne;
        }

        public String getLatitude() {
            return latitude;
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
