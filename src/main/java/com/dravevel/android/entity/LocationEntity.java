/*
 * Three-level name/region tree: top entries hold SubBeanX children, which hold SubBean leaves;
 * leaves have no sub list, so the depth stops at three.
 */
package com.dravevel.android.entity;

import java.util.List;

public class LocationEntity {

    private String name;
    private String region;
    /**
     * Null when absent, so recursive walks must check each sub list before iterating.
     */
    private List<SubBeanX> sub;

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public List<SubBeanX> getSub() {
        return sub;
    }

    public static class SubBeanX {

        private String name;
        private String region;
        private List<SubBean> sub;

        public String getName() {
            return name;
        }

        public String getRegion() {
            return region;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        /**
         * Leaf level carries only name and region.
         */
        public static class SubBean {

            private String name;
            private String region;

            public String getName() {
                return name;
            }

            public String getRegion() {
                return region;
            }
        }
    }
}
