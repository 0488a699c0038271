package detail;

/** The word detail screen, as the listener of its WordListCache. */
public interface Listener extends callback.Listener {
}
