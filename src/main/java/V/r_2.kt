@file:OptIn(InternalComposeApi::class)

package V

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/**
 * androidx.compose.runtime.ComposerImpl under its obfuscated name. The runtime's ComposerImpl is
 * internal, so the name stands for the public Composer it implements; its obfuscated members are
 * the extensions below (import V.*), each the public Composer call doing the same work.
 */
typealias r_2 = Composer

fun Composer.x(): Boolean = skipping
fun Composer.L() = skipToGroupEnd()
fun Composer.Q(key: Int) = startReplaceGroup(key)

/** The private end(isNode): p(true) closes a node, p(false) a replace or movable group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.G(): Any? = rememberedValue()
fun Composer.a0(value: Any?) = updateRememberedValue(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.U() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.d0() = useNode()
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** The private start(key, kind, objectKey, data) as called for a movable group (key(objectKey){}). */
@Suppress("UNUSED_PARAMETER")
fun Composer.M(key: Int, kind: Int, objectKey: Any?, data: Any?) = startMovableGroup(key, objectKey)

val Composer.O: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash
val Composer.a: Applier<*> get() = applier
