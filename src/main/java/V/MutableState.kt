package V

/** The half-restored name of V.Z_2: androidx.compose.runtime.MutableState. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
