/*
 * One product row in the cart: identity, display text, price, count, buy limits and a choosed flag
 * that starts false. Everything is fixed at construction except count and choosed, which the cart
 * adapter and its callbacks change; id and name have no getters.
 */
package com.dravevel.android.ui.product.shopcar.entity;

public class ProductInfo {

    private String id;
    private String name;
    private String image;
    private String title;
    private double price;
    private int count;
    private String itemId;
    private String specification;
    private String pid;
    /**
     * Lower and upper buy limits; setCount stores any value and does not compare it with these.
     */
    private int minBuy;
    private int maxBuy;
    private boolean choosed;

    public ProductInfo(String id, String name, String image, String title, double price, int count, String itemId, String specification, String pid, int minBuy, int maxBuy) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.title = title;
        this.price = price;
        this.count = count;
        this.itemId = itemId;
        this.specification = specification;
        this.pid = pid;
        this.minBuy = minBuy;
        this.maxBuy = maxBuy;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    /**
     * The adapter shows getCount() as text each time the row is bound, so a new count appears on
     * the next binding unless the count view is updated directly.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSpecification() {
        return specification;
    }

    public String getPid() {
        return pid;
    }

    public int getMinBuy() {
        return minBuy;
    }

    public int getMaxBuy() {
        return maxBuy;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
