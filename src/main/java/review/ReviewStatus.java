package review;

/** The context a measuring hook is given. */
public final class ReviewStatus {
}
