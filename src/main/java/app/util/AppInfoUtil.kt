/*
 * Stateless helpers that read facts about the running app and process, and start installing an
 * APK. Process names come from ActivityManager or from /proc. Version data comes from
 * PackageManager for the app's own package. Multidex support is judged by parsing the
 * java.vm.version property.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.text.TextUtils
import androidx.core.content.FileProvider
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.regex.Pattern

/**
 * 软件信息相关的工具类
 */
object AppInfoUtil {

    /**
     * Get the name of the current process.
     */
    fun getCurrentProcessName(context: Context): String? {
        // The pid of the calling process, compared against each running process record below.
        val pid = Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = mActivityManager.runningAppProcesses
        // Returns null when the system reports no running processes at all.
        if (runningAppProcesses == null || runningAppProcesses.size == 0) {
            return null
        }
        for (appProcess in runningAppProcesses) {
            // Matched by pid, so a secondary process such as ":remote" gets its own name.
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }

        // Returns an empty string, not null, when the list exists but holds no entry with this
        // pid.
        return ""
    }


    /**
     * Get the version Code.
     *
     * @param mContext mContext
     * @return the version code of the application
     */
    fun getVersionCode(mContext: Context): Long {
        // Stays 0 when the package lookup throws NameNotFoundException, so callers cannot tell a
        // failure from a real code of 0.
        var versionCode: Long = 0
        // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
        try {
            val pi = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
            // From Android P on, longVersionCode is read, which also carries the high
            // versionCodeMajor bits. Older releases only have the int versionCode, widened here to
            // Long.
            versionCode = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode else pi.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

    /**
     * Get the version name.
     */
    fun getVersionName(mContext: Context): String? {
        // 获取版本号
        var ver: String? = null
        try {
            ver = mContext.packageManager.
                getPackageInfo(mContext.packageName, 0).versionName

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Null when the lookup fails. It may also be null if the package declares no versionName.
        return ver
    }

    /**
     * 安装新的应用.
     */
    fun installApk(context: Context, mApkFile: File) {
        // 通过Intent安装APK文件
        val i = Intent()
        i.action = Intent.ACTION_VIEW
        val data: Uri
        // From Android N on, a content Uri from FileProvider is used. Its authority, packageName
        // plus ".provider", must match a provider declared in the manifest, or getUriForFile
        // throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
            data = FileProvider.getUriForFile(context,
                context.packageName + ".provider",
                mApkFile)
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            // Before N, a plain file Uri is passed to the installer.
            data = Uri.fromFile(mApkFile)
        }
        i.setDataAndType(data, "application/vnd.android.package-archive")
        // NEW_TASK lets this start from a non-Activity context such as an Application.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(i)
    }

    /**
     * Read the process name of [pid] from /proc.
     */
    fun readProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            // /proc/<pid>/cmdline holds the command line with NUL separators; readLine returns its
            // first line, or null for an empty file.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName: String? = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // The predicate strips every char up to and including space at both ends, which
                // removes NUL padding as well as whitespace.
                processName = processName!!.trim { it <= ' ' }
            }

            return processName

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

        }
        // Reached only when reading threw; the reader has already been closed in finally.
        return null
    }

    /**
     * Whether the running VM supports multidex.
     */
    fun isVmMultidexCapable(): Boolean {
        return isMultidexVersion(System.getProperty("java.vm.version"))
    }

    /**
     * Whether a VM of [vmVersion] (2.1 or later) supports multidex.
     */
    fun isMultidexVersion(vmVersion: String?): Boolean {
        var isMultidexCapable = false
        if (vmVersion != null) {
            // The whole string must match major.minor with an optional .patch. For example "2.1.0"
            // matches, while "2.1.0-beta" does not and yields false.
            val pattern = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?")
            val matcher = pattern.matcher(vmVersion)
            if (matcher.matches()) {
                try {
                    val major = Integer.parseInt(matcher.group(1))
                    val minor = Integer.parseInt(matcher.group(2))
                    // Examples: "2.1.0" gives true, "3.0" gives true, "2.0.1" gives false, and
                    // "1.6.0" gives false.
                    isMultidexCapable = major > 2 || major == 2 && minor >= 1
                } catch (ignore: NumberFormatException) {
                }

            }
        }
        return isMultidexCapable
    }

}
