/*
 * Implemented by drawables that must react when their text size changes.
 */
package fonts;

/** A drawable whose text size changed; a lays it out again. */
public interface TypefaceListener {
    void a();
}
