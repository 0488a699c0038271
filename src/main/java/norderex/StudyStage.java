/*
 * Five constants naming study stages, with no behavior attached.
 */
package norderex;

/**
 * 学习阶段。
 */
public enum StudyStage {
    startNew,
    goReview,
    doneNoReview,
    doneAll,
    bookFinished,
}
