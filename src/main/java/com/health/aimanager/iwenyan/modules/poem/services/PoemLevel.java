/*
 * Declares an enum with exactly two constants, junior and senior.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

public enum PoemLevel {
    junior,
    senior
}
