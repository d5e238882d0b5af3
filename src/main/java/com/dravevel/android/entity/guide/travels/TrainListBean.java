/*
 * Outer class that only hosts the nested Seat type.
 */
package com.dravevel.android.entity.guide.travels;

import java.io.Serializable;

public class TrainListBean {

    /**
     * Seat holds seatName, seatNum and seatPrice strings. It must be Serializable so that the seat
     * list kept by the Serializable TrainListBeanNew can be serialized with it.
     */
    public static class Seat implements Serializable {

        private String seatName;
        private String seatNum;
        private String seatPrice;

        public String getSeatName() {
            return seatName;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public String getSeatPrice() {
            return seatPrice;
        }
    }
}
