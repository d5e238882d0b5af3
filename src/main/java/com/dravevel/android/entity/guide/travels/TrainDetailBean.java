/*
 * Response bean whose payload is DataBean, which wraps the stop list in a further data field. The
 * list therefore sits one level below the payload, in DataBean.getData().
 */
package com.dravevel.android.entity.guide.travels;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class TrainDetailBean extends HttpResultBean<TrainDetailBean.DataBean> {

    public static class DataBean {

        private List<TrainDetail> data;

        public List<TrainDetail> getData() {
            return data;
        }
    }
}
