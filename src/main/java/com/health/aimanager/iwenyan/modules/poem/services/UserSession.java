package com.health.aimanager.iwenyan.modules.poem.services;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The poem area's session: which level (junior or senior) is being studied, and so which poem
 * books the screens read. The single instance comes from getInstance(). Views that show
 * level-dependent content register in listeners, so a level change can reach all of them.
 *
 * Instances built with the constructors are plain two-value holders (first / second).
 */
public final class UserSession {
    public static final String JUNIOR_BOOK = "gs_cz_01";
    public static final String SENIOR_BOOK = "gs_gz_01";
    public static final String JUNIOR_TEXTBOOK = "gs_cz_qw_01";
    public static final String SENIOR_TEXTBOOK = "gs_qw_01";

    public static final UserSession instance = new UserSession(null, null, 0);

    public final List listeners = new CopyOnWriteArrayList();
    public boolean junior = false;

    public final Object first;
    public final Object second;
    public final Object label;
    public final Object detail;

    public UserSession(Object first, int kind, Object second) {
        this.first = first;
        this.second = second;
        this.label = first;
        this.detail = second;
    }

    public UserSession(Object first, Object second, int kind) {
        this(first, kind, second);
    }

    public static UserSession getInstance() {
        return instance;
    }

    public static UserSession current() {
        return instance;
    }

    public final boolean isJunior() {
        return junior;
    }

    public final void setJunior(boolean junior) {
        this.junior = junior;
    }

    /** Junior books are grouped by grade (七上 … 九下). */
    public final boolean isGradeMode() {
        return junior;
    }

    /** The sentence book of the current level. */
    public final String getUserId() {
        return junior ? JUNIOR_BOOK : SENIOR_BOOK;
    }

    public final String getUserKey() {
        return getUserId();
    }

    public final String getBookKey() {
        return getUserId();
    }

    public final String getBookId() {
        return getUserId();
    }

    public final String getCurrentUser() {
        return getUserId();
    }

    public final String getCurrentKey() {
        return getUserId();
    }

    /** The full-text book of the current level. */
    public final String getTextbook() {
        return junior ? JUNIOR_TEXTBOOK : SENIOR_TEXTBOOK;
    }
}
