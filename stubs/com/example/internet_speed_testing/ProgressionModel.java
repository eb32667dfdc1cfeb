/*
 * Stand-in for the internet speed testing library (not served by any registry here): how far a
 * test has come.
 */
package com.example.internet_speed_testing;

public class ProgressionModel {

    private final float progressTotal;

    public ProgressionModel(float progressTotal) {
        this.progressTotal = progressTotal;
    }

    /**
     * The share of the test done, in percent.
     */
    public float getProgressTotal() {
        return progressTotal;
    }
}
