package d0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * androidx.compose.runtime.internal.ComposableLambdaImpl (internal) under its obfuscated name:
 * `b_2(tracked, key, block)` is composableLambdaInstance(key, tracked, block), standing as the
 * composable function type its holder declares (content, `scope` content, lazy item content).
 */
@Suppress("UNCHECKED_CAST")
class b_2<A, B, C, D, R>(tracked: Boolean, key: Int, block: Any) :
    t5.e_2<A, B, R>, t5.f_2<A, B, C, R>, t5.g_2<A, B, C, D, R> {
    private val lambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(p1: A, p2: B): R = lambda.invoke(p1 as Composer, p2 as Int) as R
    override fun invoke(p1: A, p2: B, p3: C): R = lambda.invoke(p1, p2 as Composer, p3 as Int) as R
    override fun invoke(p1: A, p2: B, p3: C, p4: D): R = lambda.invoke(p1, p2, p3 as Composer, p4 as Int) as R
}
