package vn.ua.messenger.data

/**
 * The all-required form of [AppSettings] (which SecureStore holds, with defaults): every setting
 * must be supplied because none has a default; copy() changes single values.
 */
data class AppSettingsNoDefaults(
    val theme: Int,
    val secureScreen: Boolean,
    val hidePreviews: Boolean,
    val appLock: Boolean,
    val readReceipts: Boolean,
    val compressPhotos: Boolean,
    val useTor: Boolean,
    val lockTimeoutSec: Int,
    val clearCacheOnLock: Boolean,
    val wipeAfterFailures: Int,
    val clipboardClear: Boolean,
    val noPersonalizedKb: Boolean,
    val autoDeleteDays: Int,
    val notifyNewDevice: Boolean,
)
