package H1

/** androidx.fragment.app.FragmentActivity under the half-restored name that Kotlin files use (H1.z_2 elsewhere). */
typealias z = androidx.fragment.app.FragmentActivity
