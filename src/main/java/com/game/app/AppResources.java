package com.game.app;

/**
 * The app's resource ids under the names the ad views use; the values are aapt's generated R.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class ResourceIds {
        public static final int cooyo_adImageView = R.id.cooyo_adImageView;

        private ResourceIds() {
        }
    }

    public static final class ResourceLayouts {
        public static final int cooyo_banner1 = R.layout.cooyo_banner1;

        private ResourceLayouts() {
        }
    }
}
