/*
 * Converts between milliseconds, display times, and 0 to 100 progress values for a seek bar.
 */
package com.GalraTia.DuroodeTaj;

public class Utilities {
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        // For example, 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown as "1:2:05";
        // minutes are not zero-padded, and the hour part appears only when nonzero.
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    public int getProgressPercentage(long currentDuration, long totalDuration) {
        // Both durations are cut to whole seconds, so 30500 of 120000 ms gives 30/120, which is
        // 25.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        Double percentage = (((double) currentSeconds) / totalSeconds) * 100;
        return percentage.intValue();
    }

    public int progressToTimer(int progress, int totalDuration) {
        totalDuration = totalDuration / 1000;
        // For example, progress 25 with 120000 ms gives 30 seconds, returned as 30000 ms.
        int currentDuration = (int) ((((double) progress) / 100) * totalDuration);
        return currentDuration * 1000;
    }
}
