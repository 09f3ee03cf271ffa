// Stand-in for Android-PickerView (contrarywind, package com.bigkoo.pickerview): the options picker, shown as a
// dialog listing the options.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-column picker: a dialog listing the options (their {@link IPickerViewData} text, else
 * toString()). Tapping one dismisses the dialog and reports its index to the listener.
 *
 * @param <T> the option type
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Sets the options (copied). */
    public void setPicker(List<T> list) {
        options.clear();
        if (list != null) {
            options.addAll(list);
        }
    }

    public void show() {
        List<String> texts = new ArrayList<>();
        for (T option : options) {
            texts.add(textOf(option));
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(listView)
                .setNegativeButton("取消", null)
                .create();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOptionsSelect(position, 0, 0, view);
            }
        });
        dialog.show();
    }

    private static String textOf(Object option) {
        if (option instanceof IPickerViewData) {
            return ((IPickerViewData) option).getPickerViewText();
        }
        return String.valueOf(option);
    }
}
