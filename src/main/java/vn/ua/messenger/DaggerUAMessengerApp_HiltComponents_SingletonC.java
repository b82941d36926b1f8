/*
 * Wires the messenger app's objects as four nested component levels: application-wide,
 * retained-activity, activity and view-model. Each level is made by a builder that the level above
 * returns, and each level keeps a reference to the application-wide component, whose provider
 * fields supply the shared services. Services are created lazily on the first get() through
 * switch-based providers keyed by an integer id. The application-wide ones are memoized, so each
 * is built once per component. Builders need their inputs set before build(), and the application
 * gets its worker factory, notifier and Tor manager only through injectUAMessengerApp.
 */
package vn.ua.messenger;

import guava.RegularImmutableMap;
import guava.CollectPreconditions;

import com.google.common.collect.ImmutableMap;

import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;
import java.util.Objects;

import vn.ua.messenger.call.CallHistory;
import vn.ua.messenger.call.CallManager;
import vn.ua.messenger.call.CallSignals;
import vn.ua.messenger.call.RingtonePlayer;
import vn.ua.messenger.crypto.CryptoManager;
import vn.ua.messenger.data.AppDb;
import vn.ua.messenger.data.AppLock;
import vn.ua.messenger.data.AuthRepository;
import vn.ua.messenger.data.BlockRepository;
import vn.ua.messenger.data.ChatRepository;
import vn.ua.messenger.data.ConfigRepository;
import vn.ua.messenger.data.ConnectionMonitor;
import vn.ua.messenger.data.DeviceWatcher;
import vn.ua.messenger.data.KeyMaintenance;
import vn.ua.messenger.data.MediaRepository;
import vn.ua.messenger.data.Notifier;
import vn.ua.messenger.data.SecureStore;
import vn.ua.messenger.data.SessionEvents;
import vn.ua.messenger.data.UaApi;
import vn.ua.messenger.di.AppModule_ApiFactory;
import vn.ua.messenger.di.AppModule_DbFactory;
import vn.ua.messenger.di.AppModule_JsonFactory;
import vn.ua.messenger.di.AppModule_OkHttpFactory;
import vn.ua.messenger.tor.TorManager;
import vn.ua.messenger.ui.AppViewModel;
import vn.ua.messenger.ui.AppViewModel_HiltModules;
import vn.ua.messenger.ui.AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import vn.ua.messenger.ui.AppViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import vn.ua.messenger.ui.AuthViewModel;
import vn.ua.messenger.ui.AuthViewModel_HiltModules;
import vn.ua.messenger.ui.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import vn.ua.messenger.ui.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import vn.ua.messenger.ui.BlockedViewModel;
import vn.ua.messenger.ui.BlockedViewModel_HiltModules;
import vn.ua.messenger.ui.BlockedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import vn.ua.messenger.ui.BlockedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import vn.ua.messenger.ui.CallViewModel;
import vn.ua.messenger.ui.CallViewModel_HiltModules;
import vn.ua.messenger.ui.CallViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import vn.ua.messenger.ui.CallViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import vn.ua.messenger.ui.CallsViewModel;
import vn.ua.messenger.ui.CallsViewModel_HiltModules;
import vn.ua.messenger.ui.CallsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import vn.ua.messenger.ui.CallsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import vn.ua.messenger.ui.ChatViewModel;
import vn.ua.messenger.ui.ChatViewModel_HiltModules;
import vn.ua.messenger.ui.ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import vn.ua.messenger.ui.ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import vn.ua.messenger.ui.ChatsViewModel;
import vn.ua.messenger.ui.ChatsViewModel_HiltModules;
import vn.ua.messenger.ui.ChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import vn.ua.messenger.ui.ChatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import vn.ua.messenger.ui.InfoViewModel;
import vn.ua.messenger.ui.InfoViewModel_HiltModules;
import vn.ua.messenger.ui.InfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import vn.ua.messenger.ui.InfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import vn.ua.messenger.ui.NewChatViewModel;
import vn.ua.messenger.ui.NewChatViewModel_HiltModules;
import vn.ua.messenger.ui.NewChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import vn.ua.messenger.ui.NewChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import vn.ua.messenger.ui.SearchViewModel;
import vn.ua.messenger.ui.SearchViewModel_HiltModules;
import vn.ua.messenger.ui.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import vn.ua.messenger.ui.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import vn.ua.messenger.ui.SettingsViewModel;
import vn.ua.messenger.ui.SettingsViewModel_HiltModules;
import vn.ua.messenger.ui.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import vn.ua.messenger.ui.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import vn.ua.messenger.ui.TorViewModel;
import vn.ua.messenger.ui.TorViewModel_HiltModules;
import vn.ua.messenger.ui.TorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import vn.ua.messenger.ui.TorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import vn.ua.messenger.work.SyncWorker;

/**
 * The raw Provider fields and the unchecked (T) casts below rely on these suppressions. Type
 * safety rests instead on each provider id matching the switch case that builds the expected type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class DaggerUAMessengerApp_HiltComponents_SingletonC {
  // Each call returns a new Builder. Each component built from it owns its own provider fields, so
  // two components built this way would hold separate instances of every memoized service.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called. This module is the only source of the
     * Context that the switch cases pass to constructors.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so build() can see null here only when
     * this setter was never called. Calling the setter twice keeps the second module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Objects.requireNonNull(applicationContextModule);
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    /**
     * build() hands the field and its class to Preconditions.checkBuilderRequirement before construction. Calling build() without
     * ever calling applicationContextModule() therefore passes null to that check.
     */
    public UAMessengerApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // checkBuilderRequirement throws IllegalStateException on null, so a SingletonCImpl is never
      // constructed without a module.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Created by SingletonCImpl.retainedComponentBuilder with the application component already
  // fixed. The caller supplies only the SavedStateHandleHolder.
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public UAMessengerApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException unless savedStateHandleHolder() was called first, so the
      // setter must come before build().
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Created by ActivityRetainedCImpl.activityComponentBuilder. Every ActivityCImpl it builds
  // therefore shares that retained component and, through it, the application component.
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public UAMessengerApp_HiltComponents.ActivityC build() {
      // build() throws IllegalStateException unless activity() was called first. A null Activity
      // is already refused by the setter with a NullPointerException.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Created both by ActivityCImpl.getViewModelComponentBuilder and inside
  // getHiltInternalFactoryFactory. Both setters must be called before build().
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public UAMessengerApp_HiltComponents.ViewModelC build() {
      // The two inputs are checked in this order, so when neither is set the exception comes from
      // the SavedStateHandle check.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      // Each build yields a separate ViewModelCImpl with its own twelve providers and its own
      // saved state handle.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Holds one SwitchingProvider per view model, all sharing this component's SavedStateHandle.
  // None of these providers is wrapped in DoubleCheck, so each get() constructs a new view model
  // whose service arguments come from the application component's memoized providers.
  public static final class ViewModelCImpl extends UAMessengerApp_HiltComponents.ViewModelC {
    /**
     * Read by the switch cases for CallViewModel, ChatViewModel and InfoViewModel. View models of
     * those types built by the same component therefore receive the same handle object.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to each SwitchingProvider, so switch cases can read savedStateHandle
     * when get() runs.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of these raw Provider fields is assigned once in initialize with the id whose switch
     * case builds the matching view model. For example, chatViewModelProvider gets id 5, and case
     * 5 constructs ChatViewModel.
     */
    Provider appViewModelProvider;

    Provider authViewModelProvider;

    Provider blockedViewModelProvider;

    Provider callViewModelProvider;

    Provider callsViewModelProvider;

    Provider chatViewModelProvider;

    Provider chatsViewModelProvider;

    Provider infoViewModelProvider;

    Provider newChatViewModelProvider;

    Provider searchViewModelProvider;

    Provider settingsViewModelProvider;

    Provider torViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // The component references and the handle are assigned before initialize. That way every
      // field a switch case reads is set before any provider can be handed out.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      // The ids 0 to 11 follow field order here and must match the case labels in
      // SwitchingProvider.get. A wrong id would hand out a different view model type than the map
      // key names, and an id with no case throws AssertionError.
      this.appViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.blockedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.callViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.callsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.chatsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.infoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.newChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.torViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    /**
     * The 12 passed to CollectPreconditions.checkNonnegative and ImmutableMap.builderWithExpectedSize equals the number of entries added below. Adding or
     * removing a view model means changing both numbers, adding or removing the field and its id,
     * adding or removing the switch case, and editing the matching entry in
     * ActivityCImpl.getViewModelKeys.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      CollectPreconditions.checkNonnegative(12, "expectedSize");
      ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(12);
      // Keys are name constants taken from the BindsModule map-key classes, not Class objects.
      // LazyClassKeyMap.of at the end is what lets callers look entries up by Class.
      mapBuilder.put(AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, appViewModelProvider);
      mapBuilder.put(AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, authViewModelProvider);
      mapBuilder.put(BlockedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, blockedViewModelProvider);
      mapBuilder.put(CallViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, callViewModelProvider);
      mapBuilder.put(CallsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, callsViewModelProvider);
      mapBuilder.put(ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, chatViewModelProvider);
      mapBuilder.put(ChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, chatsViewModelProvider);
      mapBuilder.put(InfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, infoViewModelProvider);
      mapBuilder.put(NewChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newChatViewModelProvider);
      mapBuilder.put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchViewModelProvider);
      mapBuilder.put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsViewModelProvider);
      mapBuilder.put(TorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, torViewModelProvider);
      // buildOrThrow throws IllegalArgumentException if two puts used the same key, so a
      // duplicated key constant fails here rather than silently overwriting a provider.
      ImmutableMap providers = mapBuilder.buildOrThrow();
      // A new map is built on every call. The providers it holds are this component's fields, so
      // repeated calls on one component return the same provider objects.
      return LazyClassKeyMap.of(providers);
    }

    /**
     * Always returns the same static ImmutableMap, whatever providers this component holds.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * Dispatches on id to build one of the twelve view models. It uses services from the
     * application component's providers and, in three cases, the saved state handle kept by
     * viewModelCImpl.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // vn.ua.messenger.ui.AppViewModel
          // Needs thirteen application-wide services. The first AppViewModel built therefore
          // forces every one of them, along with their own dependencies, to be created if it does
          // not exist yet, including AuthRepository, ChatRepository and DeviceWatcher.
          return (T) new AppViewModel((AuthRepository) singletonCImpl.authRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (KeyMaintenance) singletonCImpl.keyMaintenanceProvider.get(), (ConfigRepository) singletonCImpl.configRepositoryProvider.get(), (SecureStore) singletonCImpl.secureStoreProvider.get(), (SessionEvents) singletonCImpl.sessionEventsProvider.get(), (CallSignals) singletonCImpl.callSignalsProvider.get(), (RingtonePlayer) singletonCImpl.ringtonePlayerProvider.get(), (BlockRepository) singletonCImpl.blockRepositoryProvider.get(), (CallHistory) singletonCImpl.callHistoryProvider.get(), (TorManager) singletonCImpl.torManagerProvider.get(), (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get(), (DeviceWatcher) singletonCImpl.deviceWatcherProvider.get());

          // The application Context is read from applicationContextModule on each call and
          // passed to Preconditions.checkNotNullFromProvides before any constructor uses it. The same two steps repeat in every
          // case below that takes a Context.
          case 1: { // vn.ua.messenger.ui.AuthViewModel
            AuthRepository authRepository = (AuthRepository) singletonCImpl.authRepositoryProvider.get();
            ConfigRepository configRepository = (ConfigRepository) singletonCImpl.configRepositoryProvider.get();
            TorManager torManager = (TorManager) singletonCImpl.torManagerProvider.get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new AuthViewModel(authRepository, configRepository, torManager, context);
          }

          case 2: // vn.ua.messenger.ui.BlockedViewModel
          // BlockRepository is memoized, so every BlockedViewModel built from this application
          // component shares one instance.
          return (T) new BlockedViewModel((BlockRepository) singletonCImpl.blockRepositoryProvider.get());

          case 3: { // vn.ua.messenger.ui.CallViewModel
            // Arguments are fetched into locals first. Because these are singleton reads, the
            // order only decides which services are created first on a cold start: here
            // CallManager comes before ChatRepository.
            SavedStateHandle handle = viewModelCImpl.savedStateHandle;
            CallManager callManager = (CallManager) singletonCImpl.callManagerProvider.get();
            ChatRepository chatRepository = (ChatRepository) singletonCImpl.chatRepositoryProvider.get();
            CallHistory callHistory = (CallHistory) singletonCImpl.callHistoryProvider.get();
            TorManager torManager = (TorManager) singletonCImpl.torManagerProvider.get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // CallSignals is fetched inline as the last argument, after the Context check. A
            // missing Context therefore throws before CallSignals is fetched, though the four
            // services above have already been obtained.
            return (T) new CallViewModel(handle, callManager, chatRepository, callHistory, torManager, context, (CallSignals) singletonCImpl.callSignalsProvider.get());
          }

          case 4: // vn.ua.messenger.ui.CallsViewModel
          return (T) new CallsViewModel((CallHistory) singletonCImpl.callHistoryProvider.get());

          case 5: { // vn.ua.messenger.ui.ChatViewModel
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Java evaluates arguments left to right, so the handle and the checked Context are in
            // hand before the five memoized services are fetched.
            return (T) new ChatViewModel(viewModelCImpl.savedStateHandle, context, (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (SecureStore) singletonCImpl.secureStoreProvider.get(), (BlockRepository) singletonCImpl.blockRepositoryProvider.get(), (TorManager) singletonCImpl.torManagerProvider.get());
          }

          case 6: // vn.ua.messenger.ui.ChatsViewModel
          // All five services are memoized singletons. The first creation of AppLock also builds
          // AuthRepository, MediaRepository and SessionEvents, because case 19 of the application
          // component needs them.
          return (T) new ChatsViewModel((ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (SecureStore) singletonCImpl.secureStoreProvider.get(), (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get(), (TorManager) singletonCImpl.torManagerProvider.get(), (AppLock) singletonCImpl.appLockProvider.get());

          case 7: // vn.ua.messenger.ui.InfoViewModel
          // Shares the component's saved state handle with CallViewModel and ChatViewModel, and
          // takes AppLock as ChatsViewModel and SettingsViewModel do.
          return (T) new InfoViewModel(viewModelCImpl.savedStateHandle, (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (SecureStore) singletonCImpl.secureStoreProvider.get(), (BlockRepository) singletonCImpl.blockRepositoryProvider.get(), (AppLock) singletonCImpl.appLockProvider.get());

          case 8: // vn.ua.messenger.ui.NewChatViewModel
          return (T) new NewChatViewModel((ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (SecureStore) singletonCImpl.secureStoreProvider.get());

          case 9: // vn.ua.messenger.ui.SearchViewModel
          return (T) new SearchViewModel((ChatRepository) singletonCImpl.chatRepositoryProvider.get());

          case 10: { // vn.ua.messenger.ui.SettingsViewModel
            AuthRepository authRepository = (AuthRepository) singletonCImpl.authRepositoryProvider.get();
            MediaRepository mediaRepository = (MediaRepository) singletonCImpl.mediaRepositoryProvider.get();
            SecureStore secureStore = (SecureStore) singletonCImpl.secureStoreProvider.get();
            ConfigRepository configRepository = (ConfigRepository) singletonCImpl.configRepositoryProvider.get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new SettingsViewModel(authRepository, mediaRepository, secureStore, configRepository, context, (AppLock) singletonCImpl.appLockProvider.get());
          }

          case 11: // vn.ua.messenger.ui.TorViewModel
          return (T) new TorViewModel((TorManager) singletonCImpl.torManagerProvider.get());

          // Reached only when a provider was constructed with an id outside 0 to 11. The offending
          // id becomes the error's message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity-level component. It injects MainActivity and supplies the view-model key map and
  // view-model builders, building each result afresh on every call.
  public static final class ActivityCImpl extends UAMessengerApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Delegates to injectMainActivity2, which sets three members on the activity from
     * application-wide singletons.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Values come from each KeyModule.provide(), and keys are the KeyModule name constants.
      // These are a different set of classes from the BindsModule ones that key the provider map,
      // and the two key sets must name the same twelve view models.
      CollectPreconditions.checkNonnegative(12, "expectedSize");
      ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(12);
      mapBuilder.put(AppViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          AppViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          AuthViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(BlockedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          BlockedViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(CallViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CallViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(CallsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CallsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ChatViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ChatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ChatsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(InfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          InfoViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(NewChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          NewChatViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SearchViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SettingsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(TorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          TorViewModel_HiltModules.KeyModule.provide());
      // buildOrThrow rejects duplicate keys with IllegalArgumentException, so two view models
      // sharing a key constant fail at this point.
      ImmutableMap keys = mapBuilder.buildOrThrow();
      return LazyClassKeyMap.of(keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call gives a fresh builder bound to this component's application and retained
      // components. View model components from one activity therefore share singletons but not
      // saved state handles.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The key map is built before the builder, and both are handed to the factory. This method
      // builds no ViewModelCImpl itself; the builder still needs its two setters called before
      // build().
      Map viewModelKeys = getViewModelKeys();
      ViewModelCBuilder builder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder);
    }

    /**
     * Fetching AppLock here builds AuthRepository, MediaRepository, SessionEvents and their
     * dependencies the first time an activity is injected, unless they already exist. SecureStore
     * and CallSignals are shared with the rest of the app.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectStore(instance, (SecureStore) singletonCImpl.secureStoreProvider.get());
      MainActivity_MembersInjector.injectLock(instance, (AppLock) singletonCImpl.appLockProvider.get());
      MainActivity_MembersInjector.injectCalls(instance, (CallSignals) singletonCImpl.callSignalsProvider.get());
      return instance;
    }
  }

  // Retained-activity component. It hands out activity builders and one lifecycle object that
  // lasts as long as this component does.
  public static final class ActivityRetainedCImpl extends UAMessengerApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so getActivityRetainedLifecycle returns the same
     * RetainedLifecycleImpl on every call for this component. A new retained component gets a new
     * one.
     */
    Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every ActivityCBuilder from here carries this same retained component, which the activity
      // component then passes on to each view model builder it makes.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (dagger.hilt.android.ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single case, so id 0 is the only value that does not throw. The DoubleCheck wrapper in
     * initialize keeps the instance it returns.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();

          // Any id other than 0 ends here, with the id as the error's message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Application-wide component with one provider field per dependency. Each provider, except the
  // SyncWorker factory, is passed through DoubleCheck.provider before being stored. Switch cases read other
  // providers through these fields when get() runs.
  public static final class SingletonCImpl extends UAMessengerApp_HiltComponents.SingletonC {
    /**
     * The only state taken from outside. Every case needing a Context reads it from this module
     * when that case runs, so the Context itself is never cached by the component.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to every SwitchingProvider, so switch cases can read the provider fields below when
     * get() runs instead of at construction.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each of these raw fields is set once in initialize and read by switch cases and the inject
     * methods. Casting the result of get() to the expected type is left to each reader.
     */
    Provider secureStoreProvider;

    Provider sessionEventsProvider;

    Provider torManagerProvider;

    Provider okHttpProvider;

    Provider jsonProvider;

    Provider apiProvider;

    Provider dbProvider;

    Provider cryptoManagerProvider;

    Provider configRepositoryProvider;

    Provider mediaRepositoryProvider;

    Provider notifierProvider;

    Provider callSignalsProvider;

    Provider blockRepositoryProvider;

    Provider callHistoryProvider;

    Provider chatRepositoryProvider;

    Provider keyMaintenanceProvider;

    Provider authRepositoryProvider;

    Provider deviceWatcherProvider;

    Provider syncWorker_AssistedFactoryProvider;

    Provider appLockProvider;

    Provider ringtonePlayerProvider;

    Provider connectionMonitorProvider;

    Provider callManagerProvider;

    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order does not follow dependencies, and it need not. initialize only wraps
      // providers, and a dependency is resolved only when a switch case calls get(), by which time
      // every field is set. For example, the first chatRepositoryProvider.get() runs case 1. That
      // case gets apiProvider (case 2, which needs okHttp case 3 and json case 7), dbProvider
      // (case 8), cryptoManagerProvider (case 9) and the rest, and each is built once.
      this.secureStoreProvider = DoubleCheck.provider(new SwitchingProvider<SecureStore>(singletonCImpl, 4));
      this.sessionEventsProvider = DoubleCheck.provider(new SwitchingProvider<SessionEvents>(singletonCImpl, 5));
      this.torManagerProvider = DoubleCheck.provider(new SwitchingProvider<TorManager>(singletonCImpl, 6));
      this.okHttpProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.jsonProvider = DoubleCheck.provider(new SwitchingProvider<kotlinx.serialization.json.Json>(singletonCImpl, 7));
      this.apiProvider = DoubleCheck.provider(new SwitchingProvider<UaApi>(singletonCImpl, 2));
      this.dbProvider = DoubleCheck.provider(new SwitchingProvider<AppDb>(singletonCImpl, 8));
      this.cryptoManagerProvider = DoubleCheck.provider(new SwitchingProvider<CryptoManager>(singletonCImpl, 9));
      // Ids are not in field order: configRepository uses 11 and mediaRepository uses 10. Each id
      // must match the case that builds that type, or get() would return the wrong object and the
      // reader's cast would throw ClassCastException.
      this.configRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigRepository>(singletonCImpl, 11));
      this.mediaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MediaRepository>(singletonCImpl, 10));
      this.notifierProvider = DoubleCheck.provider(new SwitchingProvider<Notifier>(singletonCImpl, 12));
      this.callSignalsProvider = DoubleCheck.provider(new SwitchingProvider<CallSignals>(singletonCImpl, 13));
      this.blockRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BlockRepository>(singletonCImpl, 14));
      this.callHistoryProvider = DoubleCheck.provider(new SwitchingProvider<CallHistory>(singletonCImpl, 15));
      this.chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatRepository>(singletonCImpl, 1));
      this.keyMaintenanceProvider = DoubleCheck.provider(new SwitchingProvider<KeyMaintenance>(singletonCImpl, 16));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 18));
      this.deviceWatcherProvider = DoubleCheck.provider(new SwitchingProvider<DeviceWatcher>(singletonCImpl, 17));
      // Unlike the others, the SyncWorker factory provider is not passed through DoubleCheck.provider. It is
      // a SingleCheck whose instance is set to UNINITIALIZED and whose provider is set to the id-0 provider.
      SwitchingProvider<WorkerAssistedFactory> syncWorkerFactory = new SwitchingProvider<>(singletonCImpl, 0);
      // SingleCheck caches the factory without the locking that DoubleCheck uses. The factory
      // keeps no service of its own; each create call reads the singletons anew.
      this.syncWorker_AssistedFactoryProvider = SingleCheck.provider(syncWorkerFactory);
      this.appLockProvider = DoubleCheck.provider(new SwitchingProvider<AppLock>(singletonCImpl, 19));
      this.ringtonePlayerProvider = DoubleCheck.provider(new SwitchingProvider<RingtonePlayer>(singletonCImpl, 20));
      this.connectionMonitorProvider = DoubleCheck.provider(new SwitchingProvider<ConnectionMonitor>(singletonCImpl, 21));
      this.callManagerProvider = DoubleCheck.provider(new SwitchingProvider<CallManager>(singletonCImpl, 22));
    }

    @Override
    public void injectUAMessengerApp(UAMessengerApp uAMessengerApp) {
      // This is the only path in this component that supplies the application's worker factory,
      // notifier and Tor manager.
      injectUAMessengerApp2(uAMessengerApp);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new builder. Each ActivityRetainedCImpl built from one gets its own
      // retained lifecycle while sharing this component's singletons.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    private UAMessengerApp injectUAMessengerApp2(UAMessengerApp instance) {
      // The worker factory comes first and holds only the SyncWorker factory provider, so
      // injecting it creates no worker. The next two lines force Notifier, and TorManager with
      // SecureStore, into existence when the application is injected.
      UAMessengerApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      UAMessengerApp_MembersInjector.injectNotifier(instance, (Notifier) notifierProvider.get());
      UAMessengerApp_MembersInjector.injectTor(instance, (TorManager) torManagerProvider.get());
      return instance;
    }

    /**
     * Each call builds a new HiltWorkerFactory over a new map from the method below.
     */
    public HiltWorkerFactory hiltWorkerFactory() {
      return new HiltWorkerFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * The key must equal the worker's fully qualified class name. It is written twice, once in the
     * array and once in CollectPreconditions.checkEntryNotNull, and both copies must change together.
     */
    public Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // alternating keys and values: worker class name, then its factory provider
      Object[] keysAndValues = new Object[2];
      keysAndValues[0] = "vn.ua.messenger.work.SyncWorker";
      keysAndValues[1] = syncWorker_AssistedFactoryProvider;
      CollectPreconditions.checkEntryNotNull("vn.ua.messenger.work.SyncWorker", syncWorker_AssistedFactoryProvider);
      // The count 1 matches the single key-value pair stored in the two-slot array above.
      return RegularImmutableMap.create(1, keysAndValues, null);
    }

    /**
     * Builds each application-wide service by id from the Context and other providers. In
     * initialize each instance is wrapped in DoubleCheck or SingleCheck, so a case's result is
     * cached and reused by later reads of that field.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // vn.ua.messenger.work.SyncWorker factory
          // Returns a factory, not a worker. Each create call builds a new SyncWorker from the
          // supplied Context and parameters plus six singletons fetched at that moment, so a
          // worker never holds services the component lacks.
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncWorker create(Context context, WorkerParameters workerParameters) {
              return new SyncWorker(context, workerParameters, (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (KeyMaintenance) singletonCImpl.keyMaintenanceProvider.get(), (SecureStore) singletonCImpl.secureStoreProvider.get(), (TorManager) singletonCImpl.torManagerProvider.get(), (DeviceWatcher) singletonCImpl.deviceWatcherProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get());
            }
          };

          case 1: { // vn.ua.messenger.data.ChatRepository
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Takes twelve constructor arguments, evaluated left to right. On a cold start the API
            // client and database are therefore created before CryptoManager, which itself needs
            // the database, and CallHistory reuses that same database.
            return (T) new ChatRepository(context, (UaApi) singletonCImpl.apiProvider.get(), (AppDb) singletonCImpl.dbProvider.get(), (CryptoManager) singletonCImpl.cryptoManagerProvider.get(), (SecureStore) singletonCImpl.secureStoreProvider.get(), (kotlinx.serialization.json.Json) singletonCImpl.jsonProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (Notifier) singletonCImpl.notifierProvider.get(), (CallSignals) singletonCImpl.callSignalsProvider.get(), (BlockRepository) singletonCImpl.blockRepositoryProvider.get(), (CallHistory) singletonCImpl.callHistoryProvider.get(), (TorManager) singletonCImpl.torManagerProvider.get());
          }

          case 2: // vn.ua.messenger.data.UaApi
          // UaApi needs the OkHttp client and Json. Fetching okHttp first creates SecureStore,
          // SessionEvents and TorManager through case 3.
          return (T) AppModule_ApiFactory.api((OkHttpClient) singletonCImpl.okHttpProvider.get(), (kotlinx.serialization.json.Json) singletonCImpl.jsonProvider.get());

          case 3:
          // The HTTP client depends on SecureStore, SessionEvents and TorManager. None of those
          // three cases reads apiProvider, so building the client never waits on UaApi.
          return (T) AppModule_OkHttpFactory.okHttp((SecureStore) singletonCImpl.secureStoreProvider.get(), (SessionEvents) singletonCImpl.sessionEventsProvider.get(), (TorManager) singletonCImpl.torManagerProvider.get());

          case 4: { // vn.ua.messenger.data.SecureStore
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new SecureStore(context);
          }

          case 5: // vn.ua.messenger.data.SessionEvents
          // Takes no arguments. Being memoized, its one instance is shared by the HTTP client,
          // AppLock and AppViewModel.
          return (T) new SessionEvents();

          case 6: { // vn.ua.messenger.tor.TorManager
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new TorManager(context, (SecureStore) singletonCImpl.secureStoreProvider.get());
          }

          case 7:
          // The same Json instance is shared by UaApi, ChatRepository, ConfigRepository,
          // BlockRepository and AuthRepository.
          return (T) AppModule_JsonFactory.json();

          case 8: { // vn.ua.messenger.data.AppDb
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // The database needs SecureStore as well as the Context, so SecureStore is always
            // built before AppDb.
            return (T) AppModule_DbFactory.db(context, (SecureStore) singletonCImpl.secureStoreProvider.get());
          }

          case 9: // vn.ua.messenger.crypto.CryptoManager
          // Depends only on AppDb. KeyMaintenance, ChatRepository and AuthRepository receive this
          // one CryptoManager.
          return (T) new CryptoManager((AppDb) singletonCImpl.dbProvider.get());

          case 10: { // vn.ua.messenger.data.MediaRepository
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Pulls in ConfigRepository (case 11), which shares the same UaApi and SecureStore
            // instances.
            return (T) new MediaRepository(context, (UaApi) singletonCImpl.apiProvider.get(), (ConfigRepository) singletonCImpl.configRepositoryProvider.get(), (SecureStore) singletonCImpl.secureStoreProvider.get());
          }

          case 11: // vn.ua.messenger.data.ConfigRepository
          return (T) new ConfigRepository((UaApi) singletonCImpl.apiProvider.get(), (SecureStore) singletonCImpl.secureStoreProvider.get(), (kotlinx.serialization.json.Json) singletonCImpl.jsonProvider.get());

          case 12: { // vn.ua.messenger.data.Notifier
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new Notifier(context);
          }

          case 13: // vn.ua.messenger.call.CallSignals
          // Takes no arguments. Its one instance is shared by ChatRepository, CallManager,
          // AppViewModel, CallViewModel and MainActivity.
          return (T) new CallSignals();

          case 14: // vn.ua.messenger.data.BlockRepository
          return (T) new BlockRepository((UaApi) singletonCImpl.apiProvider.get(), (SecureStore) singletonCImpl.secureStoreProvider.get(), (kotlinx.serialization.json.Json) singletonCImpl.jsonProvider.get());

          case 15: // vn.ua.messenger.call.CallHistory
          return (T) new CallHistory((AppDb) singletonCImpl.dbProvider.get());

          case 16: // vn.ua.messenger.data.KeyMaintenance
          return (T) new KeyMaintenance((UaApi) singletonCImpl.apiProvider.get(), (CryptoManager) singletonCImpl.cryptoManagerProvider.get());

          case 17: // vn.ua.messenger.data.DeviceWatcher
          // DeviceWatcher depends on AuthRepository, so case 17 cannot finish until case 18 has.
          // The lower id carries no meaning for order.
          return (T) new DeviceWatcher((AuthRepository) singletonCImpl.authRepositoryProvider.get(), (SecureStore) singletonCImpl.secureStoreProvider.get(), (Notifier) singletonCImpl.notifierProvider.get());

          case 18: { // vn.ua.messenger.data.AuthRepository
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // AuthRepository takes eight arguments. AppLock, DeviceWatcher, AppViewModel,
            // AuthViewModel and SettingsViewModel all receive this instance.
            return (T) new AuthRepository(context, (UaApi) singletonCImpl.apiProvider.get(), (SecureStore) singletonCImpl.secureStoreProvider.get(), (CryptoManager) singletonCImpl.cryptoManagerProvider.get(), (AppDb) singletonCImpl.dbProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (BlockRepository) singletonCImpl.blockRepositoryProvider.get(), (kotlinx.serialization.json.Json) singletonCImpl.jsonProvider.get());
          }

          case 19: { // vn.ua.messenger.data.AppLock
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new AppLock(context, (SecureStore) singletonCImpl.secureStoreProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (AuthRepository) singletonCImpl.authRepositoryProvider.get(), (SessionEvents) singletonCImpl.sessionEventsProvider.get());
          }

          case 20: { // vn.ua.messenger.call.RingtonePlayer
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new RingtonePlayer(context);
          }

          case 21: // vn.ua.messenger.data.ConnectionMonitor
          // Takes no arguments, and is read by AppViewModel and ChatsViewModel.
          return (T) new ConnectionMonitor();

          case 22: { // vn.ua.messenger.call.CallManager
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // In this component CallManager is read only by the CallViewModel case, so it is first
            // built when a call screen's view model is created.
            return (T) new CallManager(context, (UaApi) singletonCImpl.apiProvider.get(), (CallSignals) singletonCImpl.callSignalsProvider.get(), (Notifier) singletonCImpl.notifierProvider.get());
          }

          // Any id not listed above ends here, with the id as the error's message.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
