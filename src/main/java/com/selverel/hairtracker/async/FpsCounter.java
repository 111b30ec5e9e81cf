/*
 * Keeps an exponentially smoothed frame rate, updated by calling tick once per frame after reset.
 */
package com.selverel.hairtracker.async;

import android.os.SystemClock;

/**
 * Basic FPS counter
 */
public class FpsCounter{
    private double fps = 0;
    private double smoothing = 0.95;

    private long lastTickMs;
    private long startMs;

    public FpsCounter(){
        this.reset();
    }

    public FpsCounter(double fpsSmoothing){
        this.smoothing = fpsSmoothing;
        this.reset();
    }

    public void reset(){
        this.startMs = this.lastTickMs = SystemClock.elapsedRealtime();
        this.fps = 0;
    }

    /**
     * Update the fps counter
     */
    public void tick(){
        this.fps *= this.smoothing;
        // With smoothing 0.95 and 20 ms since the last tick, this adds 0.05*1000/20 = 2.5. Two
        // ticks in the same millisecond divide by zero and give Infinity.
        this.fps += (1.0-this.smoothing)*1000.0 / (double)(SystemClock.elapsedRealtime() - this.lastTickMs);
        this.lastTickMs = SystemClock.elapsedRealtime();
    }

    public double getFps(){
        return this.fps;
    }
}
