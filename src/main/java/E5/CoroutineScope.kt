package E5

/** kotlinx.coroutines.CoroutineScope under its half-restored name. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
