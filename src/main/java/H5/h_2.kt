package H5

/** kotlinx.coroutines.flow.Flow under its obfuscated name. */
typealias h_2<T> = kotlinx.coroutines.flow.Flow<T>
