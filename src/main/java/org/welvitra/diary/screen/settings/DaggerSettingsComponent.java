/*
 * Wires the settings screen: a Builder takes a SettingsModule and a UserComponent, and initialize
 * builds the providers that feed SettingsCoordinator and inject SettingsViewController. The view
 * state, the native data importer and the coordinator come from the module and are memoized per
 * component through DoubleCheck. Preferences, Realm, schedulers, permission helper, process
 * keeper, importer, exporter, sync and the app-event relay are fetched from the UserComponent by
 * adapters that do not cache. getPresenter returns the single coordinator instance, and inject
 * places that same instance in the view controller together with the view state the coordinator
 * was given.
 */
package org.welvitra.diary.screen.settings;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.business.importAndBackup.export.Exporter;
import org.welvitra.diary.business.importAndBackup.foreignImport.Importer;
import org.welvitra.diary.business.importAndBackup.nativeImport.NativeDataImporter;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.sync.Sync;

public final class DaggerSettingsComponent implements SettingsComponent {
  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<SettingsViewState> viewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<ProcessKeeper> processKeeperProvider;

  private Provider<Importer> importerProvider;

  private Provider<NativeDataImporter> nativeDataImporterProvider;

  private Provider<Exporter> exporterProvider;

  private Provider<Sync> syncProvider;

  private Provider<SettingsCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private MembersInjector<SettingsViewController> settingsViewControllerMembersInjector;

  private DaggerSettingsComponent(Builder builder) {
    // The assert checks only when assertions are enabled; build has already made sure both builder
    // fields are set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: preferences come before the view state that takes
   * them, and all ten coordinator inputs come before the coordinator. The coordinator's provider
   * is then reused by the members injector.
   */
  private void initialize(final Builder builder) {
    // This must be assigned before the view state factory below, which takes it as an input.
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    // Memoized, so the coordinator and the injected controller share one view state per component.
    this.viewStateProvider =
        DoubleCheck.provider(
            SettingsModule_ViewStateFactory.create(builder.settingsModule, preferenceProvider));
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    this.permissionHelperProvider = new PermissionHelperProvider(builder.userComponent);
    this.processKeeperProvider = new ProcessKeeperProvider(builder.userComponent);
    this.importerProvider = new ImporterProvider(builder.userComponent);
    // Built by the module rather than taken from UserComponent, and cached, so each settings
    // component holds its own single instance.
    this.nativeDataImporterProvider =
        DoubleCheck.provider(
            SettingsModule_NativeDataImporterFactory.create(builder.settingsModule));
    this.exporterProvider = new ExporterProvider(builder.userComponent);
    this.syncProvider = new SyncProvider(builder.userComponent);
    // The coordinator is created on the first get and then reused for the life of this component.
    this.coordinatorProvider =
        DoubleCheck.provider(
            SettingsModule_CoordinatorFactory.create(
                builder.settingsModule,
                preferenceProvider,
                viewStateProvider,
                realmProvider,
                schedulersProvider,
                permissionHelperProvider,
                processKeeperProvider,
                importerProvider,
                nativeDataImporterProvider,
                exporterProvider,
                syncProvider));
    this.appEventProvider = new AppEventProvider(builder.userComponent);
    // The controller receives the same cached coordinator and view state, plus the app-event relay
    // and preference editor from UserComponent.
    this.settingsViewControllerMembersInjector =
        SettingsViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventProvider, preferenceProvider);
  }

  @Override
  public SettingsCoordinator getPresenter() {
    // Repeated calls return the same coordinator.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(SettingsViewController view) {
    // Each call reassigns the controller's fields, taking the preference editor and the app-event
    // relay afresh from UserComponent.
    settingsViewControllerMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private UserComponent userComponent;

    private Builder() {
    }

    /**
     * Fails with an IllegalStateException if either required dependency was never set, so no
     * partial component is made.
     */
    public SettingsComponent build() {
      if (settingsModule == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      // Null is refused here with a NullPointerException, so build only has to check for values
      // that were never set.
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Every adapter in this class forwards get to a single UserComponent accessor without caching,
   * and turns a null result into a NullPointerException with the message below.
   */
  private static class PreferenceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userComponent.preference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Realm feeds only the coordinator here; each get asks UserComponent for it again.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          userComponent.realm(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserComponent userComponent;

    SchedulersProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(
          userComponent.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PermissionHelperProvider implements Provider<PermissionHelper> {
    private final UserComponent userComponent;

    PermissionHelperProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PermissionHelper get() {
      return Preconditions.checkNotNull(
          userComponent.permissionHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProcessKeeperProvider implements Provider<ProcessKeeper> {
    private final UserComponent userComponent;

    ProcessKeeperProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ProcessKeeper get() {
      return Preconditions.checkNotNull(
          userComponent.processkeeper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is separate from the native data importer, which the module supplies; this one comes from
   * UserComponent.
   */
  private static class ImporterProvider implements Provider<Importer> {
    private final UserComponent userComponent;

    ImporterProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Importer get() {
      return Preconditions.checkNotNull(
          userComponent.importer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExporterProvider implements Provider<Exporter> {
    private final UserComponent userComponent;

    ExporterProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Exporter get() {
      return Preconditions.checkNotNull(
          userComponent.exporter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the coordinator factory takes this provider; the members injector never receives it.
   */
  private static class SyncProvider implements Provider<Sync> {
    private final UserComponent userComponent;

    SyncProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Sync get() {
      return Preconditions.checkNotNull(
          userComponent.sync(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The app-event relay is the one UserComponent input that goes only to the members injector and
   * not to the coordinator.
   */
  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
