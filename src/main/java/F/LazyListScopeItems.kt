package F

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** LazyListScope.items(count, key, contentType, itemContent) with the item content in its compiled form. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.composableItems(
    count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?,
    itemContent: Function4<LazyItemScope, Int, Composer, Int, Any?>,
) = items(count, key, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)

/** LazyListScope.item(content = ...) with its key and contentType left at their defaults, the content in its compiled form. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.composableItem(
    content: Function3<LazyItemScope, Composer, Int, Any?>,
) = item(content = content as @Composable LazyItemScope.() -> Unit)
