/*
 * Plain holder for prepared files, in which itemKind falls back to kind and dur to zero.
 */
package vn.ua.messenger.data

class Prepared(
    val kind: String,
    val files: List<PFile>,
    val itemKind: String = kind,
    val dur: Long = 0L
)
