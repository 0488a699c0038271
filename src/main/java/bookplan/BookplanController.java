package bookplan;

/**
 * Process-wide companion of the study controller; StudyPlanManager.getInstance creates it once.
 */
public final class BookplanController {
    public static volatile BookplanController instance;
}
