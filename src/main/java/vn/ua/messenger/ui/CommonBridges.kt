@file:JvmName("CommonBridges")

package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** Avatar with a plain Float size, so that Java (CommonKt) can call it; Avatar's own JVM name is mangled. */
@Composable
fun avatar(name: String, size: Float) = Avatar(name, size.dp)
