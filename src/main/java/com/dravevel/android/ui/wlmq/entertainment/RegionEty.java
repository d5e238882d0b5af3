/*
 * A reply holding an int code and a list of regions, each with a display name, a region value and
 * a checked flag, all with getters and setters.
 */
package com.dravevel.android.ui.wlmq.entertainment;

import java.util.List;

public class RegionEty {

    private int code;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * checked starts false until setChecked changes it, so the chosen state lives in the entry
         * itself.
         */
        private boolean checked;
        private String name;
        private String region;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }
}
