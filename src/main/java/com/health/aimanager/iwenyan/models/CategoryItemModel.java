/*
 * Holds one category entry; the no-argument constructor leaves every field null and the other
 * assigns all nine in parameter order.
 */
package com.health.aimanager.iwenyan.models;

public class CategoryItemModel {
    public String sId;
    public String title;
    /**
     * status, sort, isBest and goProduct are boxed Integers, so each may be null and must be
     * checked before unboxing.
     */
    public Integer status;
    public String pic;
    public String pid;
    public Integer sort;
    public Integer isBest;
    public Integer goProduct;
    public String productId;

    public CategoryItemModel() {
    }

    public CategoryItemModel(String sId, String title, Integer status, String pic, String pid, Integer sort, Integer isBest, Integer goProduct, String productId) {
        this.sId = sId;
        this.title = title;
        this.status = status;
        this.pic = pic;
        this.pid = pid;
        this.sort = sort;
        this.isBest = isBest;
        this.goProduct = goProduct;
        this.productId = productId;
    }
}
