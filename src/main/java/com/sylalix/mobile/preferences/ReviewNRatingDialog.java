/*
 * Keeps three values for a review and rating prompt: a stored time and two booleans. Each has its
 * own key in a wrapper built on "reviewNfeedback" and defaults to 0 or false.
 */
package com.sylalix.mobile.preferences;

public class ReviewNRatingDialog {
    private final static ReviewNRatingDialog instance = new ReviewNRatingDialog();
    private SharedPreferencesWrapper wrapper;
    private String FILE_NAME = "reviewNfeedback";

    String ps = "promptstatus";
    String fbs = "fbstatus";

    String times = "times";
    long time = System.currentTimeMillis();



    private ReviewNRatingDialog()
    {
        wrapper = new SharedPreferencesWrapper(FILE_NAME);
    }

    public static ReviewNRatingDialog getInstance()
    {
        return instance;
    }

    /**
     * Returns the time stored under "times", not the clock, and 0 until putCurrentTime runs.
     */
    public long getCurrentTime()
    {
        return wrapper.getLong(times,0);
    }

    public boolean getDialogStatus()
    {
        // Reads promptstatus, which putDialogStatus writes.
        return wrapper.getBoolean(ps,false);
    }

    /**
     * Reads fbstatus, which putRating writes.
     */
    public boolean getRating()
    {
        return wrapper.getBoolean(fbs,false);
    }


    public void putCurrentTime(long tim)
    {
        wrapper.putLong(times,tim);
    }

    public void putDialogStatus(boolean status)
    {
        wrapper.putBoolean(ps,status);
    }

    public void putRating(boolean rate)
    {
        wrapper.putBoolean(fbs,rate);
    }


}
