/*
 * One quiz question. Type 2 uses wordDetail, options and correctIndex, while type 1 uses
 * firstDetail, secondDetail, isSameWord and the example fields, which replace the second row's
 * text when non-null.
 */
package app.elrotro;

import com.health.aimanager.iwenyan.data.db.WordListDetail;

import java.util.ArrayList;
import java.util.List;

public final class QuestionItem {
    public final int type;
    public final String key;
    public WordListDetail wordDetail;
    public List options = new ArrayList();
    public int correctIndex = -1;
    public WordListDetail firstDetail;
    public WordListDetail secondDetail;
    public boolean isSameWord;
    public String exampleOriginal;
    public String exampleSource;
    public String exampleTrans;

    public QuestionItem(int t, String k) {
        this.type = t;
        this.key = k;
    }
}
