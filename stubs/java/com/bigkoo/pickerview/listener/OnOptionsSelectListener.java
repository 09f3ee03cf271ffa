// Stand-in for Android-PickerView (contrarywind, package com.bigkoo.pickerview): the choice callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called with the index chosen in each column (a single-column picker passes 0 for the other two)
 * and the view that was tapped.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
