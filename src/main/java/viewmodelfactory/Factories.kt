package viewmodelfactory

// Hilt's view-model factory classes under the names Hilt_MainActivity uses.
typealias FactoryEntryPoint = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
typealias HiltViewModelFactory = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
