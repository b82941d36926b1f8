/*
 * String key with a raw byte value; as a plain class, equality compares references.
 */
package vn.ua.messenger.data

class KvEntity(val k: String, val v: ByteArray)
