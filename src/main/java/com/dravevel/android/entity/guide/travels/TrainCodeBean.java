/*
 * Response bean pairing two strings, trainNo and trainNum, each read through its own getter.
 */
package com.dravevel.android.entity.guide.travels;

import com.dravevel.android.http.HttpResultBean;

public class TrainCodeBean extends HttpResultBean<TrainCodeBean> {

    private String trainNo;
    private String trainNum;

    public String getTrainNo() {
        return trainNo;
    }

    public String getTrainNum() {
        return trainNum;
    }
}
