/*
 * A list of places, each with an address, a consume value, a 1:1 cover, coordinates, a name and a
 * phone, read through getters only.
 */
package com.dravevel.android.ui.wlmq.entity;

import java.util.List;

public class OrderFoodEty {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String address;
        /**
         * consume is kept as a string and is not parsed here; like the other fields, it is null
         * when unset.
         */
        private String consume;
        private String coverOneToOne;
        private String latitude;
        private String longitude;
        private String name;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getConsume() {
            return consume;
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
