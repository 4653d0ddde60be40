/*
 * Converts media positions between milliseconds, whole-second percentages and "m:ss" or "h:m:ss"
 * strings for player progress display.
 */
package com.sylalix.mobile.home.others;

public class Utilities {
    /**
     * Both times are cut to whole seconds first. Example: 90,500 of 181,000 ms gives 90/181×100 =
     * 49.7, which returns 49. A total under one second divides by zero, giving NaN (0) or
     * Infinity.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration){
        Double percentage = (double) 0;
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);
        // calculating percentage
        percentage =(((double)currentSeconds)/totalSeconds)*100;
        return percentage.intValue();
    }

    public String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";
        // Example: 3,725,000 ms gives 1 hour, 2 minutes, 5 seconds, which yields "1:2:05". Only
        // seconds are zero-padded, and hours appear only when above zero.
        int hours = (int)(milliseconds / (1000*60*60));
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        if(hours > 0){
            finalTimerString = hours + ":";
        }
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    /**
     * Example: progress 50 with 181,500 ms gives 181 s × 0.5 = 90.5, which is cut to 90 and
     * returned as 90,000 ms.
     */
    public int progressToTimer(int progress, int totalDuration) {
        totalDuration = totalDuration / 1000;
        int currentDuration = (int) ((((double)progress) / 100) * totalDuration);
        return currentDuration * 1000;
    }
}
