package app.zalreza.ui;

/** The fill-blank screen, passed to FillBlankState as its listener. */
public interface FillBlankView extends StateListener {
}
