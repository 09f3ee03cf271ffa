// Stand-in for Android-PickerView (contrarywind, package com.contrarywind): an option that supplies its own text.
package com.contrarywind.interfaces;

/**
 * An option of a picker whose shown text is not its toString().
 */
public interface IPickerViewData {

    String getPickerViewText();
}
