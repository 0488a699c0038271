/*
 * Holds one book category entry as five strings; the no-argument constructor leaves them all null
 * and the other assigns them in parameter order.
 */
package com.health.aimanager.iwenyan.models;

public class BookCategoryItemModel {
    public String sId;
    public String title;
    public String keywords;
    public String dataStr;
    public String productId;

    public BookCategoryItemModel() {
    }

    public BookCategoryItemModel(String sId, String title, String keywords, String dataStr, String productId) {
        this.sId = sId;
        this.title = title;
        this.keywords = keywords;
        this.dataStr = dataStr;
        this.productId = productId;
    }
}
