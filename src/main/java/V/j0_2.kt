package V

/** androidx.compose.runtime.PersistentCompositionLocalMap, declared by the API as CompositionLocalMap. */
typealias j0_2 = androidx.compose.runtime.CompositionLocalMap
