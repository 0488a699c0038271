/*
 * Holds one character quiz entry and derives display data from it. The familiarity label comes
 * from the known flag, the meaning and the level. Two hit/miss flag lists come from the stored
 * answer codes. The answers list is cast to AnswerCode elements whenever it is read, so it must
 * hold only AnswerCode objects.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import java.util.ArrayList;
import java.util.List;

final public class CharQuiz {
    public CharQuiz(int level, boolean known, ArrayList answers, String text, String meaning) {
        this.level = level;
        this.known = known;
        this.answers = answers;
        this.text = text;
        this.meaning = meaning;
    }

    // code 1 counts as a hit, codes 2 and 3 as a miss
    public final ArrayList recallFlags() {
        ArrayList flags = new ArrayList<>();
        // Example: codes [1, 4, 2, 3] give [true, false, false] here; code 4 adds nothing.
        for (AnswerCode answer : (List<AnswerCode>) this.answers) {
            if (answer.code == 1) {
                flags.add(Boolean.TRUE);
            }
            int code = answer.code;
            // Codes outside 1 to 3 add no flag, so the result can be shorter than answers.
            if (code != 2 && code != 3) {
                continue;
            }
            flags.add(Boolean.FALSE);
        }
        return flags;
    }

    public final String familiarity() {
        String result;
        if (this.known) {
            result = "known";
        } else if (this.meaning.isEmpty()) {
            result = "unknown";
        } else if (this.level <= 2) {
            result = "vague";
        } else {
            result = "unknown";
        }

        return result;
    }

    // code 1 counts as a hit, codes 2 and 4 as a miss
    public final ArrayList reviewFlags() {
        ArrayList flags = new ArrayList<>();
        for (AnswerCode answer : (List<AnswerCode>) this.answers) {
            if (answer.code == 1) {
                flags.add(Boolean.TRUE);
            }
            int code = answer.code;
            // Example: codes [1, 3, 4] give [true, false] here, because code 3 counts only in
            // recallFlags.
            if (code != 2 && code != 4) {
                continue;
            }
            flags.add(Boolean.FALSE);
        }
        return flags;
    }

    public final int level;
    public final boolean known;
    public final List answers;
    public final String text;
    public final String meaning;
}
