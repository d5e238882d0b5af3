/*
 * A reply with an int code and a list of options, each holding a name, an skey and a check flag,
 * all settable.
 */
package com.dravevel.android.ui.wlmq.entity;

import java.util.List;

public class FunTypeEty {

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
         * check starts false, and setCheck lets the entry itself hold whether it is selected.
         */
        private boolean check;
        private String name;
        private String skey;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSkey() {
            return skey;
        }

        public void setSkey(String skey) {
            this.skey = skey;
        }
    }
}
