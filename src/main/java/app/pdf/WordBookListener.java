/*
 * Single callback used to signal that a load has ended.
 */
package app.pdf;

/** Told on the main thread when a WordBookState has finished loading (or failed). */
public interface WordBookListener {
    void onComplete();
}
