// Stand-in for the Toaster library (getActivity/ToastUtils 9.x, package com.hjq.toast): the toast style interface.
package com.hjq.toast.style;

import android.content.Context;
import android.widget.TextView;

/**
 * Builds the view a toast shows. ToastUtils puts the message into the returned TextView.
 */
public interface IToastStyle {

    TextView createView(Context context);
}
