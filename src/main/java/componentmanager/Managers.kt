package componentmanager

// Hilt's activity component manager and saved-state holder under the names Hilt_MainActivity uses.
typealias ActivityComponentManager = dagger.hilt.android.internal.managers.ActivityComponentManager
typealias SavedStateHandleHolder = dagger.hilt.android.internal.managers.SavedStateHandleHolder
