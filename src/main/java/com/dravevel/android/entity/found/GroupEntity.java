/*
 * List-item response bean for a group offer, holding an int id, a name, two double prices, a
 * number, a countdown string and a list of covers.
 */
package com.dravevel.android.entity.found;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class GroupEntity extends HttpResultBean<GroupEntity> {

    private String countDownTime;
    /**
     * cover is a list of CoverBean objects, each holding one string, rather than a single string.
     * It is null when unset.
     */
    private List<CoverBean> cover;
    private int groupShopId;
    private String groupShopName;
    private double minSellPrice;
    private int number;
    private double sellPrice;

    public String getCountDownTime() {
        return countDownTime;
    }

    public List<CoverBean> getCover() {
        return cover;
    }

    public int getGroupShopId() {
        return groupShopId;
    }

    public String getGroupShopName() {
        return groupShopName;
    }

    public double getMinSellPrice() {
        return minSellPrice;
    }

    public int getNumber() {
        return number;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public static class CoverBean {

        private String cover;

        public String getCover() {
            return cover;
        }
    }
}
