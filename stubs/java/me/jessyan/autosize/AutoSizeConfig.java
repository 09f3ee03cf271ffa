// Stand-in for AndroidAutoSize (JessYanCoding, package me.jessyan.autosize): the global configuration holder.
package me.jessyan.autosize;

/**
 * Holds the screen-adaptation settings. This stand-in only keeps them; it does not rescale
 * densities.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
