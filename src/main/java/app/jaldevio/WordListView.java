package app.jaldevio;

/** The word list screen; WordListPresenter redraws it through updateListVisibility. */
public interface WordListView {
}
