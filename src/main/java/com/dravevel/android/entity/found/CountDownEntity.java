/*
 * Response bean carrying a countdown time, a count and a stock value. All three are strings that
 * callers must parse before doing arithmetic.
 */
package com.dravevel.android.entity.found;

import com.dravevel.android.http.HttpResultBean;

public class CountDownEntity extends HttpResultBean<CountDownEntity> {

    private String countDownTime;
    private String num;
    private String stock;

    public String getCountDownTime() {
        return countDownTime;
    }

    public String getNum() {
        return num;
    }

    public String getStock() {
        return stock;
    }
}
