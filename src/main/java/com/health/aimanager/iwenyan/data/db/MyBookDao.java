/*
 * Declares an empty DAO interface with no query or write methods.
 */
package com.health.aimanager.iwenyan.data.db;

public interface MyBookDao {
}
