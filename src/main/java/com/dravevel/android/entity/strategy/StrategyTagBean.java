/*
 * Holds the tag list a strategy can choose from, each tag an id and a name. Regions is a separate
 * holder of a name, a region and an address flag. Java code fills Regions through setters, but
 * only region has a getter here.
 */
package com.dravevel.android.entity.strategy;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class StrategyTagBean extends HttpResultBean<StrategyTagBean> {

    /**
     * Null when the response has no tags.
     */
    private List<Tags> tags;

    public List<Tags> getTags() {
        return tags;
    }

    public static class Tags {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Regions {

        private String name;
        private String region;
        private boolean address;

        public void setName(String name) {
            this.name = name;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setAddress(boolean address) {
            this.address = address;
        }
    }
}
