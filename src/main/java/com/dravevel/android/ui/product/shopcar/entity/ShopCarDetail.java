/*
 * Plain holder for a cart product's detail: title, image address, price, content and mCont, all as
 * strings with getters and setters and no checks; price stays text here, unlike ProductInfo, which
 * holds it as a double.
 */
package com.dravevel.android.ui.product.shopcar.entity;

public class ShopCarDetail {

    private String title;
    private String imgurl;
    private String price;
    private String content;
    private String mCont;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getmCont() {
        return mCont;
    }

    public void setmCont(String mCont) {
        this.mCont = mCont;
    }
}
