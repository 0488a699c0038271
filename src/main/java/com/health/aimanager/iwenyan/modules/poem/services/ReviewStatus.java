/*
 * Names four review states; declaration order fixes each one's ordinal().
 */
package com.health.aimanager.iwenyan.modules.poem.services;

// ── 复习状态 ──
public enum ReviewStatus {
    notStarted, dueToday, scheduled, mastered,
}
