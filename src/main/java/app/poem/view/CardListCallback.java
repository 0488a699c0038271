package app.poem.view;

/** The card list screen as the presenter and its tasks call back into it. */
public interface CardListCallback extends PoemSettings {
}
