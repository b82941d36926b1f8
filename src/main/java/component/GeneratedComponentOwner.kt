package component

/** dagger.hilt.internal.GeneratedComponentManager under the name Hilt_MainActivity uses. */
typealias GeneratedComponentOwner = dagger.hilt.internal.GeneratedComponentManager<Any>
