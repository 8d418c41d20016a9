package utils

import android.content.pm.PackageManager

/** Whether an app with [packageName] is installed. */
fun PackageManager.isAppInstalled(packageName: String): Boolean = try {
    getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
