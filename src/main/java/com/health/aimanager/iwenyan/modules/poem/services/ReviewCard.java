/*
 * Immutable view pairing a PoemSentence with its ReviewState, an index and optional last and best
 * scores. Its two checks read only the state's status.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import app.poem.model.PoemSentence;

public final class ReviewCard {

    public final PoemSentence poem;

    public final ReviewState state;

    public final int index;

    public final Integer lastScore;

    public final Integer bestScore;

    public ReviewCard(PoemSentence poem, ReviewState state, int index, Integer lastScore, Integer bestScore) {
        this.poem = poem;
        this.state = state;
        this.index = index;
        this.lastScore = lastScore;
        this.bestScore = bestScore;
    }

    public final boolean isDueToday() {
        return this.state.status == ReviewStatus.dueToday;
    }

    public final boolean isMastered() {
        return this.state.status == ReviewStatus.mastered;
    }
}
