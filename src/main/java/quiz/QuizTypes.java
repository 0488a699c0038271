/*
 * Maps quiz and plan status codes through three static methods.
 */
package quiz;

/** Names of the comparison question types: 1 compares two sentences, 2 picks the meaning. */
public final class QuizTypes {

    public static String name(int type) {
        switch (type) {
            case 1:
                return "compare";
            case 2:
                return "choice";
            default:
                // An unknown type comes back as its number in text; for example, 7 gives "7".
                return String.valueOf(type);
        }
    }

    /** Position of a plan-day status (1 to 4) among the start-learning actions (0 to 3). */
    public static int stateOf(int status) {
        // For example, status 3 gives position 2. A status outside 1 to 4 gives a value outside 0
        // to 3.
        return status - 1;
    }

    /**
     * Card state of a plan word's status: 2 review, 3 in progress, 4 mastered, 5 overdue; any
     * other status shows as new.
     */
    public static int toState(int status) {
        // Returns the status unchanged, so the card state codes equal the status codes; for
        // example, 4 stays 4.
        return status;
    }
}
