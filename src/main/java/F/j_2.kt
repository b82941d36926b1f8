package F

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * androidx.compose.foundation.lazy.LazyListIntervalContent (internal):
 * the LazyListScope it implements; `b` is items(count, key, contentType, itemContent) (import F.b).
 */
typealias j_2 = LazyListScope

@Suppress("UNCHECKED_CAST")
fun LazyListScope.b(
    count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?,
    itemContent: Function4<LazyItemScope, Int, Composer, Int, Any?>,
) = items(count, key, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)
