package callback;

/** The screen a word-list WordListCache reports to. */
public interface Listener {
}
