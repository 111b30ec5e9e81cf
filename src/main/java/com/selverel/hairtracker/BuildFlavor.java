package com.selverel.hairtracker;

/**
 * Returns the build flavor.
 */
class BuildFlavor {
    public static String getFlavor(){
        // Returns the flavor fixed at build time in BuildConfig.
        return BuildConfig.FLAVOR;
    }
}
