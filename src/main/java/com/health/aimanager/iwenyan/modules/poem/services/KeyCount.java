/*
 * Immutable pair of a string key and its integer count.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

final public class KeyCount {
    public KeyCount(String key, int count) {
        this.count = count;
        this.key = key;
    }

    final public int count;
    final public String key;
}
