/*
 * Holds four mutable static ad config strings, each starting empty, shared by all code that uses
 * them.
 */
package com.badlogic.gdx.s;

import coverage.probe.runtime.CoverageProbe;

public class LocalAdConfig {

    static {
        // Runs once at class load, recording 1 if the probe is active, else 0.
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
    }

    public static String iconAdConfig = "";
    public static String fullAdConfig = "";
    public static String bannerAdConfig = "";
    public static String nativeAdConfig = "";

}
