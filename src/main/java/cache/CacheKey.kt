package cache

/** dagger.hilt.EntryPoints under the name Hilt_MainActivity uses. */
object CacheKey {
    /** `EntryPoints.get(component, entryPoint)`. */
    fun <T : Any> getEntryPoint(entryPoint: Class<T>, component: Any): T = dagger.hilt.EntryPoints.get(component, entryPoint)
}
