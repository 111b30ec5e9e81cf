/*
 * Measures wall time since a start point with SystemClock.elapsedRealtime and reports it as
 * milliseconds, seconds or a single-interval frame rate, each optionally written to the debug log.
 */
package com.selverel.hairtracker.async;

import android.os.SystemClock;
import android.util.Log;

/**
 * Handy class to track time elapsed, and fps
 */
public class ElapsedTimer {
    static final String TAG = "MFEHair";

    private long startTime;

    public ElapsedTimer() {
        this.reset();
    }

    public void reset() {
        this.setStartOffset(0.0);
    }

    /**
     * A positive offset puts the start in the future, so elapsedMs stays negative until then. For
     * example, 1.5 s adds 1500 ms.
     */
    public void setStartOffset(double startOffsetSeconds) {
        long startOffsetMs = Math.round(startOffsetSeconds * 1000.0);
        this.startTime = SystemClock.elapsedRealtime() + startOffsetMs;
    }

    public long elapsedMs() {
        return SystemClock.elapsedRealtime() - this.startTime;
    }

    public double elapsedSeconds() {
        return this.elapsedMs() / 1000.0;
    }

    /**
     * Treats the whole interval since the start as one frame. For 0.04 s this gives 25 fps, and at
     * zero elapsed time it gives Infinity.
     */
    public double fps() {
        return 1.0 / this.elapsedSeconds();
    }

    public void logFps(String tag, String logLine) {
        Log.d(tag, logLine + ": " + this.fps() + " fps");
    }

    public void logFps(String logline) {
        logFps(TAG, logline);
    }

    public void logSeconds(String tag, String logLine) {
        Log.d(tag, logLine + ": " + this.elapsedSeconds() + " s");
    }

    public void logSeconds(String logline) {
        logSeconds(TAG, logline);
    }

    public void logElapsedMs(String tag, String logLine) {
        Log.d(tag, logLine + ": " + this.elapsedMs() + " ms");
    }

    /**
     * Logs under the tag "Timer", not TAG.
     */
    public void logElapsedMs(String logline) {
        logElapsedMs("Timer", logline);
    }
}
