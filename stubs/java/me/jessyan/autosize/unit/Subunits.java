// Stand-in for AndroidAutoSize (JessYanCoding, package me.jessyan.autosize): the sub-units.
package me.jessyan.autosize.unit;

/**
 * Sub-units that can be adapted besides dp and sp.
 */
public enum Subunits {
    NONE,
    PT,
    IN,
    MM
}
