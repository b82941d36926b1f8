package base

/** The activity base of Hilt_MainActivity: a FragmentActivity, as BiometricPrompt needs. */
typealias BaseActivity = androidx.fragment.app.FragmentActivity
