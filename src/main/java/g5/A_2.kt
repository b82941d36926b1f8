package g5

/** kotlin.Unit under its obfuscated name; `A_2.a` is `Unit` (import g5.a). */
typealias A_2 = Unit

inline val Unit.a: Unit get() = this
