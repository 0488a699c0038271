/*
 * Receives an index together with an arbitrary value when an item changes.
 */
package wordlist;

public interface ItemCallback {
    void onItemChanged(int i, Object obj);
}
