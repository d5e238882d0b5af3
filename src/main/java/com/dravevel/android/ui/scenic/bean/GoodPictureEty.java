/*
 * Holds a list of entries that each carry only a picture URL, read through getters.
 */
package com.dravevel.android.ui.scenic.bean;

import java.util.List;

public class GoodPictureEty {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
