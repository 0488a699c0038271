package app.markedwords;

/** The wrong-answer book screen; MarkedWordsTask redraws it through refreshContent. */
public interface MarkedWordsView {
}
