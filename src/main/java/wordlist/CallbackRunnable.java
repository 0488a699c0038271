/*
 * Deferred call that routes an index and a payload according to a kind code. Kind 0 forwards them
 * to the ItemCallback stored in a WordListCache's records field, and kind 1 to an ItemCallback
 * directly. Any other kind writes an EditText's text into a PoemMockExamActivity's answers at that
 * index and saves the draft.
 */
package wordlist;

import android.widget.EditText;

import com.health.aimanager.iwenyan.modules.poem.PoemMockExamActivity;

public final class CallbackRunnable implements Runnable {
    public final Object arg0;
    public final int arg1;
    public final Object arg2;
    public final int kind;

    /**
     * Argument order is index, kind, target, payload; WordListCache.dispatchCallback passes kind 0
     * with itself as target.
     */
    public CallbackRunnable(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = i;
        this.arg2 = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int i = this.arg1;
        Object obj = this.arg2;
        Object obj2 = this.arg0;
        switch (kind) {
            case 0:
                ((ItemCallback) ((WordListCache) obj2).records).onItemChanged(i, obj);
                return;
            case 1:
                ((ItemCallback) obj2).onItemChanged(i, obj);
                return;
            default:
                PoemMockExamActivity poemMockExamActivity = (PoemMockExamActivity) obj2;
                EditText editText = (EditText) obj;
                poemMockExamActivity.answers.set(i, editText.getText().toString());
                poemMockExamActivity.saveDraft();
                return;
        }
    }
}
