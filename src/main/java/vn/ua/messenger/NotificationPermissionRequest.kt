package vn.ua.messenger

import android.os.Build
import androidx.activity.result.ActivityResultLauncher

/**
 * Below API 33 nothing is requested and the function returns at once.
 */
suspend fun requestNotificationPermission(notif: ActivityResultLauncher<String>) {
    // POST_NOTIFICATIONS is a runtime permission from API 33 on
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        notif.launch("android.permission.POST_NOTIFICATIONS")
    }
}
