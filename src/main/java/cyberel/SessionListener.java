package cyberel;

/** The screen a CybeRelSession reports to; CybeRelSession.refreshActivity redraws it. */
public interface SessionListener {
}
