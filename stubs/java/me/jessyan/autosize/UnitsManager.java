// Stand-in for AndroidAutoSize (JessYanCoding, package me.jessyan.autosize): which units are adapted.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.Subunits;

/**
 * Which units the adaptation covers: dp, sp and one of the sub-units.
 */
public class UnitsManager {

    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits supportSubunits = Subunits.NONE;

    public boolean isSupportDP() {
        return supportDP;
    }

    public UnitsManager setSupportDP(boolean support) {
        supportDP = support;
        return this;
    }

    public boolean isSupportSP() {
        return supportSP;
    }

    public UnitsManager setSupportSP(boolean support) {
        supportSP = support;
        return this;
    }

    public Subunits getSupportSubunits() {
        return supportSubunits;
    }

    public UnitsManager setSupportSubunits(Subunits subunits) {
        supportSubunits = subunits;
        return this;
    }
}
