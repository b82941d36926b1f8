package contextaware

/** androidx.activity.contextaware.OnContextAvailableListener under the name Hilt_MainActivity uses. */
typealias ContextAvailableListener = androidx.activity.contextaware.OnContextAvailableListener
