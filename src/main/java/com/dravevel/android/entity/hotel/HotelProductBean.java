/*
 * Response bean for one room type: its acreage, bed type, window, images, lowest price and the
 * list of bookable products under it. Only more and show can change after the bean is filled,
 * through their setters, so a caller can keep per-room toggle state on the bean itself.
 */
package com.dravevel.android.entity.hotel;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class HotelProductBean extends HttpResultBean<HotelProductBean> {

    private String acreage;
    private String bedType;
    /**
     * minSellPrice is a double, while each product's dayPrice is a String, so comparing the two
     * needs parsing.
     */
    private double minSellPrice;
    private List<ProductsBean> products;
    private String roomType;
    private List<String> roomTypeImages;
    private String window;
    /**
     * more and show default to false until a caller sets them.
     */
    private boolean more;
    private boolean show;

    public String getAcreage() {
        return acreage;
    }

    public String getBedType() {
        return bedType;
    }

    public double getMinSellPrice() {
        return minSellPrice;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public String getRoomType() {
        return roomType;
    }

    public List<String> getRoomTypeImages() {
        return roomTypeImages;
    }

    public String getWindow() {
        return window;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Each product carries its own dayPrice string, refundRule, remind text and a featureList of
     * strings. featureList is null when unset.
     */
    public static class ProductsBean {

        private String dayPrice;
        private List<String> featureList;
        private String name;
        private String productId;
        private String refundRule;
        private String remind;

        public String getDayPrice() {
            return dayPrice;
        }

        public List<String> getFeatureList() {
            return featureList;
        }

        public String getName() {
            return name;
        }

        public String getProductId() {
            return productId;
        }

        public String getRefundRule() {
            return refundRule;
        }

        public String getRemind() {
            return remind;
        }
    }
}
