/*
 * Builds the object graph for the settings screen. A Builder collects a SettingsModule and a
 * UserScopeInjector, build() rejects a missing one, and the private constructor wires every
 * provider in initialize. Objects owned by the user scope are fetched afresh through thin
 * delegating providers. The view state, native data importer and coordinator are made by the
 * module's factories and cached once per injector. getCoordinator hands out the cached
 * coordinator, and inject fills a SettingsViewController from the same providers, so both see one
 * coordinator and one view state.
 */
package org.welvitra.diary.screen.settings;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.NativeDataImporter;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.appcore.component.backupAndRestore.Importer;
import org.welvitra.diary.appcore.component.sync.Sync;
import org.welvitra.diary.appcore.data.Exporter;
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerSettingsInjector implements SettingsInjector {
  /**
   * Delegates to the user-scope injector with no caching. It is shared by the view state, the
   * coordinator and the controller's preference field.
   */
  private Provider<PreferenceEditor> preferenceEditorProvider;

  /**
   * Cached by DoubleCheck, so the coordinator and the controller receive the same view state from
   * this injector.
   */
  private Provider<SettingsViewState> viewStateProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<ProcessKeeper> processKeeperProvider;

  private Provider<Importer> importerProvider;

  private Provider<NativeDataImporter> nativeDataImporterProvider;

  private Provider<Exporter> exporterProvider;

  private Provider<Sync> syncProvider;

  private Provider<SettingsCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private MembersInjector<SettingsViewController> membersInjector;

  /**
   * Assignment order matters, because each factory keeps the provider reference it is given. A
   * provider must be set before any later factory captures it; moving the view state above the
   * preference editor, for example, would hand its factory a null provider.
   */
  private void initialize(final Builder builder) {

    this.preferenceEditorProvider =
        new Provider<PreferenceEditor>() {
          // Captured when this provider is created, so later changes to the builder do not reach
          // it.
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public PreferenceEditor get() {
            // Asks the user-scope injector on every call with no caching, and throws
            // NullPointerException with this message if it returns null.
            return Preconditions.checkNotNull(
                userScopeInjector.preferenceEditor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewStateProvider =
        DoubleCheck.provider(
            SettingsModule_ViewStateFactory.create(
                builder.settingsModule, preferenceEditorProvider));

    this.permissionHelperProvider =
        new Provider<PermissionHelper>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public PermissionHelper get() {
            return Preconditions.checkNotNull(
                userScopeInjector.permissionHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.processKeeperProvider =
        new Provider<ProcessKeeper>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public ProcessKeeper get() {
            return Preconditions.checkNotNull(
                userScopeInjector.processkeeper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.importerProvider =
        new Provider<Importer>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public Importer get() {
            return Preconditions.checkNotNull(
                userScopeInjector.importer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Created on first use and then reused; it depends only on the module.
    this.nativeDataImporterProvider =
        DoubleCheck.provider(SettingsModule_NativeDataImporterFactory.create(builder.settingsModule));

    this.exporterProvider =
        new Provider<Exporter>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public Exporter get() {
            return Preconditions.checkNotNull(
                userScopeInjector.exporter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.syncProvider =
        new Provider<Sync>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public Sync get() {
            return Preconditions.checkNotNull(
                userScopeInjector.sync(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // All eight input providers are assigned above this point. The cached coordinator is built on
    // the first get, which calls each input provider once.
    this.coordinatorProvider =
        DoubleCheck.provider(
            SettingsModule_CoordinatorFactory.create(
                builder.settingsModule,
                preferenceEditorProvider,
                viewStateProvider,
                permissionHelperProvider,
                processKeeperProvider,
                importerProvider,
                nativeDataImporterProvider,
                exporterProvider,
                syncProvider));

    this.appEventProvider =
        new Provider<PublishRelay<AppEvent>>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public PublishRelay<AppEvent> get() {
            return Preconditions.checkNotNull(
                userScopeInjector.appEvent(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned last, after the four providers it takes have all been set.
    this.membersInjector =
        SettingsViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public SettingsCoordinator getCoordinator() {
    // The first call builds the coordinator and its inputs; later calls return that same instance.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(SettingsViewController controller) {
    // A null controller is rejected by the members injector with NullPointerException.
    membersInjector.injectMembers(controller);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DaggerSettingsInjector(Builder builder) {
    // Checked only when assertions are enabled; build always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static final class Builder {
    private SettingsModule settingsModule;
    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public SettingsInjector build() {
      // Both values are required. A missing one fails here, with the class name in the message,
      // rather than later inside a provider.
      if (settingsModule == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsInjector(this);
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      // A null argument fails at once with NullPointerException.
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // A null still fails here even though the value is otherwise discarded.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }
}
