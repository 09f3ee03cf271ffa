// Stand-in for the RongCloud IM kit (package io.rong.imkit): the kit's feature settings.
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.KitImageEngine;

/**
 * Feature settings of the kit: the image engine.
 */
public class FeatureConfig {

    private KitImageEngine kitImageEngine = new GlideKitImageEngine();

    public void setKitImageEngine(KitImageEngine engine) {
        kitImageEngine = engine;
    }

    public KitImageEngine getKitImageEngine() {
        return kitImageEngine;
    }
}
