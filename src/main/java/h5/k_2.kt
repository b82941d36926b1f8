package h5

/** kotlin.collections.ArrayDeque under its obfuscated name (final there, so this forwards to one). */
class k_2<E>(private val deque: ArrayDeque<E> = ArrayDeque()) : MutableList<E> by deque
