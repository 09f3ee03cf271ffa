// Stand-in for the RongCloud IM SDK (package io.rong): process helper.
package io.rong.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

/**
 * System helpers.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * The name of the process this code runs in; when the system tells none, the app's main
     * process name (its package name unless the manifest sets another).
     */
    public static String getCurrentProcessName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid && !TextUtils.isEmpty(process.processName)) {
                        return process.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !TextUtils.isEmpty(Application.getProcessName())) {
            return Application.getProcessName();
        }
        return context.getApplicationInfo().processName;
    }
}
