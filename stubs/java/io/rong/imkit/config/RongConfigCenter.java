// Stand-in for the RongCloud IM kit (package io.rong.imkit): access to the kit's settings.
package io.rong.imkit.config;

/**
 * The kit's settings.
 */
public final class RongConfigCenter {

    private static final FeatureConfig FEATURE_CONFIG = new FeatureConfig();

    private RongConfigCenter() {
    }

    public static FeatureConfig featureConfig() {
        return FEATURE_CONFIG;
    }
}
