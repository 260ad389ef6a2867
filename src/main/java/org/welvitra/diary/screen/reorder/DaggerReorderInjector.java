/*
 * Wires the reorder screen's object graph. A Builder collects a ReorderModule and a
 * UserScopeInjector, build checks that both are set, and initialize turns them into providers
 * once. The view state and coordinator come from the module through caching DoubleCheck providers,
 * so one component hands out a single instance of each, and the coordinator is built from that
 * view state plus repositories taken from the user-scope injector. The event relay, preference
 * editor and repositories are fetched from the user-scope injector on every get. Both
 * getCoordinator and inject read from these providers, so initialize has to run before either of
 * them.
 */
package org.welvitra.diary.screen.reorder;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerReorderInjector implements ReorderInjector {
  /**
   * Cached provider: the first get calls the module, and every later get returns that same view
   * state, so the coordinator and the controller share it.
   */
  private Provider<ReorderViewState> viewState;

  private Provider<Repositories> repositories;

  private Provider<ReorderCoordinator> coordinator;

  private Provider<PublishRelay<AppEvent>> appEvent;

  private Provider<PreferenceEditor> preferenceEditor;

  private MembersInjector<ReorderViewController> viewControllerInjector;

  private DaggerReorderInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: viewState and repositories are assigned before the coordinator factory is
   * created, because create captures the current field values; creating it earlier would hand it
   * null providers.
   */
  private void initialize(final Builder builder) {
    this.viewState =
        DoubleCheck.provider(ReorderModule_ViewStateFactory.create(builder.module));
    // Not cached: each get calls the user-scope injector again and throws NullPointerException if
    // that call returns null.
    this.repositories = new RepositoriesProvider(builder.injector);
    this.coordinator =
        DoubleCheck.provider(
            ReorderModule_CoordinatorFactory.create(builder.module, viewState, repositories));
    this.appEvent = new AppEventProvider(builder.injector);
    this.preferenceEditor = new PreferenceEditorProvider(builder.injector);
    // Created last because it takes the four providers above, so the controller receives the same
    // coordinator instance that getCoordinator returns.
    this.viewControllerInjector =
        ReorderViewController_MembersInjector.create(
            coordinator, viewState, appEvent, preferenceEditor);
  }

  @Override
  public ReorderCoordinator getCoordinator() {
    return coordinator.get();
  }

  @Override
  public void inject(ReorderViewController controller) {
    viewControllerInjector.injectMembers(controller);
  }

  public static final class Builder {
    private ReorderModule module;

    private UserScopeInjector injector;

    private Builder() {}

    public ReorderInjector build() {
      // The module is checked first, so when both are missing the error names ReorderModule.
      if (module == null) {
        throw new IllegalStateException(ReorderModule.class.getCanonicalName() + " must be set");
      }
      if (injector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerReorderInjector(this);
    }

    public Builder reorderModule(ReorderModule module) {
      // checkNotNull throws NullPointerException right away for a null module, instead of leaving
      // build to report it as unset.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector injector) {
      this.injector = Preconditions.checkNotNull(injector);
      return this;
    }
  }

  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector injector;

    AppEventProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          injector.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector injector;

    PreferenceEditorProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          injector.preferenceEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector injector;

    RepositoriesProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          injector.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
