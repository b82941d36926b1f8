/*
 * Connects MainActivity to Hilt injection. It lazily builds one ActivityComponentManager per
 * instance and injects MainActivity's fields from a context-available listener registered in init,
 * so this runs during super.onCreate. It also sends default ViewModel creation through Hilt's
 * activity factory. onCreate then binds the retained SavedStateHandleHolder, and onDestroy clears
 * it.
 */
package vn.ua.messenger

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_MainActivity : FragmentActivity(), GeneratedComponentManager<Any> {
  /**
   * Volatile so the double-checked lock in componentManager never sees a half-built manager.
   */
  @Volatile
  private var componentManager: ActivityComponentManager? = null

  private val componentManagerLock: Any = Any()

  /**
   * Keeps injection to at most once per activity instance, even if the listener or inject is
   * called again.
   */
  private var injected: Boolean = false

  private var savedStateHandleHolder: SavedStateHandleHolder? = null

  init {
    this.initHiltInternal()
  }

  private fun initHiltInternal() {
    // ComponentActivity dispatches this during onCreate, before the subclass's onCreate body runs,
    // so injected fields are ready there.
    this.addOnContextAvailableListener(object : OnContextAvailableListener {
      public override fun onContextAvailable(context: Context) {
        this@Hilt_MainActivity.inject()
      }
    })
  }

  private fun initSavedStateHandleHolder() {
    val holder = this.componentManager().savedStateHandleHolder
    this.savedStateHandleHolder = holder
    // Extras are set only once: the holder is retained across recreation and stays valid.
    if (holder.isInvalid) {
      val cachedCreationExtras = this.defaultViewModelCreationExtras
      holder.setExtras(cachedCreationExtras)
    }
  }

  /**
   * The first call creates the manager under the lock, and later calls return the cached one
   * without locking.
   */
  public final fun componentManager(): ActivityComponentManager {
    if (this.componentManager == null) {
      synchronized(this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager()
        }
      }
    }
    return this.componentManager!!
  }

  /**
   * Open, so a subclass can supply a different manager; it is called at most once per instance.
   */
  public open fun createComponentManager(): ActivityComponentManager {
    return ActivityComponentManager(this)
  }

  public final override fun generatedComponent(): Any {
    return this.componentManager().generatedComponent()
  }

  public override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
    // Wraps the platform factory, so Hilt-annotated ViewModels get injected and the others fall
    // back to the default.
    val defaultViewModelProviderFactory: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
    return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory)
  }

  public open fun inject() {
    if (!this.injected) {
      this.injected = true
      (this.generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this
          as MainActivity)
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs after super.onCreate, once the component manager and creation extras are available.
    this.initSavedStateHandleHolder()
  }

  public override fun onDestroy() {
    super.onDestroy()
    // The holder is null if onCreate never reached initSavedStateHandleHolder.
    if (this.savedStateHandleHolder != null) {
      this.savedStateHandleHolder!!.clear()
    }
  }
}
