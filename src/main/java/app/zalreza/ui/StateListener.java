package app.zalreza.ui;

/** The screen a FillBlankState reports to; FillBlankState.refreshUi redraws it. */
public interface StateListener {
}
