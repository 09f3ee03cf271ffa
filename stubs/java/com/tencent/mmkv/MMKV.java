// Stand-in for MMKV (Tencent, package com.tencent.mmkv), whose native library does not load on the JVM:
// only the initialisation.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/**
 * Key-value storage; this stand-in only prepares its root folder.
 */
public class MMKV {

    /** Creates the root folder (files/mmkv) and returns its path. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        if (!root.isDirectory() && !root.mkdirs()) {
            throw new IllegalStateException("MMKV: cannot create " + root);
        }
        return root.getAbsolutePath();
    }
}
