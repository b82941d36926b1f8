package vn.ua.messenger

import android.os.Build
import i.g_2
import i.j

/**
 * Below API 33 nothing is requested and the function returns at once.
 */
suspend fun requestNotificationPermission(notif: g_2<String>) {
    // POST_NOTIFICATIONS is a runtime permission from API 33 on
    if (Build.VERSION.SDK_INT >= 33) {
        notif.j("android.permission.POST_NOTIFICATIONS")
    }
}
