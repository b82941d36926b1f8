package m3

// androidx.work.Configuration and its Provider under their obfuscated names.
typealias a_2 = androidx.work.Configuration.Provider
typealias b_2 = androidx.work.Configuration

/** `b_2(builder)`: the Configuration the builder holds. */
fun b_2(builder: V5.j_2): b_2 = builder.build()
