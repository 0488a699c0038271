/*
 * Immutable, serializable review schedule: a status, a cycle index, the next review time and the
 * last result text.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import java.io.Serializable;
import java.util.Calendar;

public final class ReviewState implements Serializable {

    public final ReviewStatus status;

    public final int cycleIndex;

    public final Calendar nextReview;

    public final String lastResult;

    public ReviewState(ReviewStatus status, int cycleIndex, Calendar nextReview, String lastResult) {
        this.status = status;
        this.cycleIndex = cycleIndex;
        this.nextReview = nextReview;
        this.lastResult = lastResult;
    }

    /**
     * Any negative cycleIndex means the state is outside the review cycle; zero and above count as
     * in cycle.
     */
    public final boolean isInCycle() {
        return this.cycleIndex >= 0;
    }
}
