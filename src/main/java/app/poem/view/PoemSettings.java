package app.poem.view;

/** The screen a FenronorCardPresenter draws into (FenronorCardListActivity). */
public interface PoemSettings {
}
