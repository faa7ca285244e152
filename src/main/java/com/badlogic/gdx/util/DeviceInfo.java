package com.badlogic.gdx.util;

import android.content.Context;

/**
 * Facts about the device and the app install that are sent with server requests.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * The platform tag for the purchase check: the store that installed the app (its installer package,
     * e.g. "com.android.vending" for Google Play), or "android" when the installer is not known.
     */
    public static String getPlatform(Context context) {
        String installer = null;
        try {
            installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            installer = null;
        }
        if (installer == null || installer.length() == 0) {
            return "android";
        }
        return installer;
    }
}
