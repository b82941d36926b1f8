package vn.ua.messenger

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.work.ConnectivityMonitorImpl
import base.BaseActivity
import cache.CacheKey
import component.GeneratedComponentOwner
import componentmanager.ActivityComponentManager
import componentmanager.RetainedComponentViewModel
import componentmanager.SavedStateHandleHolder
import contextaware.ContextAvailableListener
import viewmodelfactory.FactoryEntryPoint
import viewmodelfactory.HiltViewModelFactory
import viewmodelfactory.RetainedViewModelFactory

abstract class Hilt_MainActivity : BaseActivity(), GeneratedComponentOwner {
  @Volatile
  private var componentManager: ActivityComponentManager? = null

  private val componentManagerLock: Any = Any()

  private var injected: Boolean = false

  private var savedStateHandleHolder: SavedStateHandleHolder? = null

  /**
   * Registers injection when the object is built, so it runs as soon as a context is available.
   */
  init {
    this.initHiltInternal()
  }

  private fun initHiltInternal() {
    this.addOnContextAvailableListener(object : ContextAvailableListener {
      public override fun onContextAvailable(context: Context) {
        this@Hilt_MainActivity.inject()
      }
    })
  }

  private fun initSavedStateHandleHolder() {
    val retainedManager = this.componentManager().retainedComponentManager
    val componentActivity = retainedManager.owner
    val context = retainedManager.context
    val factory = RetainedViewModelFactory(1, context)
    val viewModelStore = componentActivity.viewModelStore
    val creationExtras = componentActivity.defaultViewModelCreationExtras
    val dvm: ConnectivityMonitorImpl = ConnectivityMonitorImpl(viewModelStore, factory,
        creationExtras)
    val modelClass = RetainedComponentViewModel::class
    val canonicalName: String? = modelClass.qualifiedName
    if (canonicalName == null) {
      throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }
    // Uses the same key format as the default ViewModelProvider, so the retained instance is found
    // again after the activity is recreated.
    val key: String = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
    val holder = (dvm.getViewModel(key, modelClass) as RetainedComponentViewModel).savedStateHandleHolder
    this.savedStateHandleHolder = holder
    // Extras are set only once, and the holder throws unless the activity extends
    // ComponentActivity.
    if (holder.extras == null) {
      val cachedCreationExtras = this.defaultViewModelCreationExtras
      if (!holder.extendsComponentActivity) {
        throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
      }
      holder.extras = cachedCreationExtras
    }
  }

  public final fun componentManager(): ActivityComponentManager {
    // Double-checked locking on a @Volatile field creates at most one manager, even when called
    // from several threads.
    if (this.componentManager == null) {
      synchronized(this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager()
        }
      }
    }
    return this.componentManager!!
  }

  public open fun createComponentManager(): ActivityComponentManager {
    return ActivityComponentManager(this)
  }

  public final override fun generatedComponent(): Any {
    return this.componentManager().generatedComponent()
  }

  public override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    val defaultViewModelProviderFactory: ViewModelProvider.Factory = super.getDefaultViewModelProviderFactory()
    val entryPoint = CacheKey.getEntryPoint(FactoryEntryPoint::class.java, this) as FactoryEntryPoint
    val hiltInternalFactoryFactory = entryPoint.getHiltInternalFactoryFactory()
    HiltViewModelFactory.KEY
    val componentBuilder = hiltInternalFactoryFactory.componentBuilder
    val viewModelKeys = hiltInternalFactoryFactory.viewModelKeys
    return HiltViewModelFactory(viewModelKeys, defaultViewModelProviderFactory, componentBuilder)
  }

  public open fun inject() {
    // Setting the flag before injecting makes later calls do nothing.
    if (!this.injected) {
      this.injected = true
      (this.generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this
          as MainActivity)
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Needs the activity's view model store, so it must run after super.onCreate.
    this.initSavedStateHandleHolder()
  }

  public override fun onDestroy() {
    super.onDestroy()
    // The holder outlives this activity, so the extras are cleared here to stop it holding this
    // instance's extras.
    if (this.savedStateHandleHolder != null) {
      this.savedStateHandleHolder!!.extras = null
    }
  }
}
