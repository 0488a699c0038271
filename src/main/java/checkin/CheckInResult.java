package checkin;

/**
 * The outcome of a day's check-in: whether today was checked in already, whether it is the very
 * first check-in, and the streak and total of checked-in days.
 */
public final class CheckInResult {
    public boolean alreadyCheckedIn;
    public boolean firstLaunch;
    public int streakDays;
    public int totalDays;
}
