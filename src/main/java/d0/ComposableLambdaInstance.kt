package d0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance as newComposableLambda

/**
 * androidx.compose.runtime.internal.composableLambdaInstance with the arguments in compiled order:
 * `composableLambdaInstance(tracked, key, block)` is composableLambdaInstance(key, tracked, block), standing as whichever
 * composable function type its holder declares (content `Function2<Composer, Int, R>`, scoped content
 * `Function3<S, Composer, Int, R>`).
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableLambdaInstance(tracked: Boolean, key: Int, block: Any): T =
    // A block that is already a composable lambda is used as it is: wrapped again, Kotlin's arity
    // check reads it as a two-argument function and a scoped (three-argument) call fails.
    Lambda(block as? ComposableLambda ?: newComposableLambda(key, tracked, block)) as T

private class Lambda(private val lambda: ComposableLambda) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = lambda.invoke(p1 as Composer, p2 as Int)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = lambda.invoke(p1, p2 as Composer, p3 as Int)
}

/** The same instance where the block is a lazy-list item content and no expected type names T (InfoScreenBody). */
@Suppress("UNCHECKED_CAST")
fun composableLambdaInstance(
    tracked: Boolean, key: Int,
    block: Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int, Any?>,
): Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int, Any?> =
    Lambda(newComposableLambda(key, tracked, block)) as Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int, Any?>
