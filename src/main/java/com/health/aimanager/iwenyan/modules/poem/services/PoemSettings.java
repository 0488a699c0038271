package com.health.aimanager.iwenyan.modules.poem.services;

/**
 * The two index maps StudyPlanManager.buildWordIndex makes: each key to the lists that hold it,
 * and to its positions in those lists (index-aligned).
 */
public final class PoemSettings {
    public final Object listIndex;
    public final int kind;
    public final Object positionIndex;

    public PoemSettings(Object listIndex, int kind, Object positionIndex) {
        this.listIndex = listIndex;
        this.kind = kind;
        this.positionIndex = positionIndex;
    }
}
