/*
 * Selection callback for LevelSelector: true reports the first option, false the second.
 */
package app.poem.icon;

public interface OnOptionSelectedListener {
    void onSelected(boolean booleanFlag);
}
