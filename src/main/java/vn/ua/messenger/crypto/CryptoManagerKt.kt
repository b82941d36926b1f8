/*
 * Base64 helpers without line breaks, so each encoded value stays on one line.
 */
@file:JvmName("CryptoManagerKt")

package vn.ua.messenger.crypto

import android.util.Base64

fun b64(b: ByteArray): String = Base64.encodeToString(b, Base64.NO_WRAP)

fun unb64(s: String): ByteArray = Base64.decode(s, Base64.NO_WRAP)
