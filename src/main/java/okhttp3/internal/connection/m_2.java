/*
 * Takes a kind in its constructor but keeps nothing and has no behaviour.
 */
package okhttp3.internal.connection;

/** Built with a kind; ClearableViewModel keeps one (kind 1) and calls nothing on it. */
public final class m_2 {
    public m_2(int kind) {
    }
}
