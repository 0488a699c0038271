/*
 * Six coarse period buckets that PoemSource maps dynasty names and labels onto.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

public enum Dynasty {
    preQin,
    hanToSix,
    tangWudai,
    song,
    yuanMingQing,
    other;

    Dynasty() {
    }

}
