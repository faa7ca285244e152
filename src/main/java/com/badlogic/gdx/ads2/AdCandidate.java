package com.badlogic.gdx.ads2;

/** A cached house ad that may be shown: its index in the ad id list and how often it was shown. */
public class AdCandidate {
    public int index;
    public int showTimes;

    public AdCandidate(int index, int showTimes) {
        this.index = index;
        this.showTimes = showTimes;
    }
}
