/*
 * Plain wrapper that holds a TrainListBeanNew under data, without extending HttpResultBean.
 */
package com.dravevel.android.entity.guide.travels;

public class TrainListRoot {

    private TrainListBeanNew data;

    public TrainListBeanNew getData() {
        return data;
    }
}
