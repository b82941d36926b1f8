package coroutines

/** kotlin.coroutines.CoroutineContext, as the context handed to a handler. */
class CoroutineContext(@JvmField val context: kotlin.coroutines.CoroutineContext) :
    kotlin.coroutines.CoroutineContext by context
