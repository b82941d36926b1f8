package F

/** androidx.compose.foundation.lazy.LazyListScope. */
typealias u_2 = androidx.compose.foundation.lazy.LazyListScope

/** LazyListScope.item(content = ...) with its key and contentType left at their defaults (import F.a). */
@Suppress("UNCHECKED_CAST")
fun androidx.compose.foundation.lazy.LazyListScope.a(
    content: Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Any?>,
) = item(content = content as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
