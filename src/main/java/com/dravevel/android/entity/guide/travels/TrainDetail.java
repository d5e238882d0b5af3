/*
 * One stop entry with arrive_time, start_time, station_name and stopover_time strings. It extends
 * nothing and appears in the list inside TrainDetailBean.DataBean.
 */
package com.dravevel.android.entity.guide.travels;

public class TrainDetail {

    private String arrive_time;
    private String start_time;
    private String station_name;
    private String stopover_time;

    public String getArrive_time() {
        return arrive_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStation_name() {
        return station_name;
    }

    public String getStopover_time() {
        return stopover_time;
    }
}
