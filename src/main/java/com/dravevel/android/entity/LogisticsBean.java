/*
 * Holds a list of shipment records, each with logisticCode, orderSn and shipperName strings, an
 * int state, and a tracesVos list of station-and-time string pairs.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class LogisticsBean extends HttpResultBean<LogisticsBean> {

    private List<ExpressInfoBean> expressInfo;

    public List<ExpressInfoBean> getExpressInfo() {
        return expressInfo;
    }

    public static class ExpressInfoBean {

        private String logisticCode;
        private String orderSn;
        private String shipperName;
        /**
         * state is an int that defaults to 0 when absent; its codes are not defined here.
         */
        private int state;
        private List<TracesVosBean> tracesVos;

        public String getLogisticCode() {
            return logisticCode;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getShipperName() {
            return shipperName;
        }

        public int getState() {
            return state;
        }

        public List<TracesVosBean> getTracesVos() {
            return tracesVos;
        }

        public static class TracesVosBean {

            private String acceptStation;
            /**
             * acceptTime is a String, so ordering traces by time needs parsing or relies on list
             * order.
             */
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
