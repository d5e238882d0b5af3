/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.dravevel.android.entity;

public class FoodOrderListBean {
}
