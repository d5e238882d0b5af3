/*
 * Serializable response bean used both for one train entry and for the container of entries. The
 * route, times, runTime, minPrice and seat list describe one train, while trainInfos holds further
 * TrainListBeanNew objects. To read a list, a caller takes trainInfos from the outer object and
 * reads the per-train fields from each element.
 */
package com.dravevel.android.entity.guide.travels;

import com.dravevel.android.http.HttpResultBean;
import java.io.Serializable;
import java.util.List;

public class TrainListBeanNew extends HttpResultBean<TrainListBeanNew> implements Serializable {

    private String arrStationName;
    private String arrTime;
    private String deptDate;
    private String deptStationName;
    private String deptTime;
    /**
     * minPrice, the times and runTime are Strings, and nothing here parses or compares them.
     */
    private String minPrice;
    private String runTime;
    private List<TrainListBean.Seat> seatList;
    private String trainCode;
    /**
     * A list of the class's own type; any element whose trainInfos is unset returns null from
     * getTrainInfos().
     */
    private List<TrainListBeanNew> trainInfos;

    public String getArrStationName() {
        return arrStationName;
    }

    public String getArrTime() {
        return arrTime;
    }

    public String getDeptDate() {
        return deptDate;
    }

    public String getDeptStationName() {
        return deptStationName;
    }

    public String getDeptTime() {
        return deptTime;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getRunTime() {
        return runTime;
    }

    public List<TrainListBean.Seat> getSeatList() {
        return seatList;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public List<TrainListBeanNew> getTrainInfos() {
        return trainInfos;
    }
}
