/*
 * Builds the dependency graph for the widget action helper screen. A Builder takes a
 * WidgetActionHelperModule and a UserScopeInjector, build() refuses to continue unless both are
 * set, and initialize() creates the providers once. The view state and coordinator come from the
 * module and are memoized by DoubleCheck. Repositories, the app event relay and the preference
 * editor are fetched from the user scope on each get(). getCoordinator() and inject() share one
 * coordinator provider, so both see the same coordinator.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper;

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

public final class DaggerWidgetActionHelperInjector implements WidgetActionHelperInjector {
  /**
   * Memoized; the coordinator factory and the members injector both capture this field, so they
   * share one view state.
   */
  private Provider<WidgetActionHelperViewState> viewState;

  /**
   * Not memoized: each get() calls the UserScopeInjector again.
   */
  private Provider<Repositories> repositoriesProvider;

  private Provider<WidgetActionHelperCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<WidgetActionHelperViewController>
      widgetActionHelperViewControllerMembersInjector;

  /**
   * Reached only from Builder.build(), after both dependencies have been checked; the assert runs
   * only with assertions enabled.
   */
  private DaggerWidgetActionHelperInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The order matters: viewState and repositoriesProvider must be assigned before the
    // coordinator factory captures them, or it would keep null references.
    this.viewState =
        DoubleCheck.provider(
            WidgetActionHelperModule_ViewStateFactory.create(builder.widgetActionHelperModule));

    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);

    // DoubleCheck calls module.coordinator(...) on the first get() and returns that same object
    // afterwards.
    this.coordinatorProvider =
        DoubleCheck.provider(
            WidgetActionHelperModule_CoordinatorFactory.create(
                builder.widgetActionHelperModule, viewState, repositoriesProvider));

    this.appEventRelayProvider = new AppEventRelayProvider(builder.userScopeInjector);

    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);

    // Created last because it captures the four providers above.
    this.widgetActionHelperViewControllerMembersInjector =
        WidgetActionHelperViewController_MembersInjector.create(
            coordinatorProvider, viewState, appEventRelayProvider, preferenceEditorProvider);
  }

  @Override
  public WidgetActionHelperCoordinator getCoordinator() {
    // The first call builds the view state, looks up repositories and creates the coordinator;
    // later calls return the cached one.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(WidgetActionHelperViewController widgetActionHelperViewController) {
    widgetActionHelperViewControllerMembersInjector.injectMembers(widgetActionHelperViewController);
  }

  public static final class Builder {
    private WidgetActionHelperModule widgetActionHelperModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever dependency is missing, checking the module
     * first.
     */
    public WidgetActionHelperInjector build() {
      if (widgetActionHelperModule == null) {
        throw new IllegalStateException(
            WidgetActionHelperModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerWidgetActionHelperInjector(this);
    }

    /**
     * A null is rejected at once; calling this again replaces the stored module.
     */
    public Builder widgetActionHelperModule(WidgetActionHelperModule widgetActionHelperModule) {
      this.widgetActionHelperModule = Preconditions.checkNotNull(widgetActionHelperModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // A null still throws NullPointerException although the value is not stored.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Passes the user scope's preferenceEditor() through on every get() with no caching and throws
   * on a null result.
   */
  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector userScopeInjector;

    PreferenceEditorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userScopeInjector.preferenceEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passes the user scope's appEvent() through on every get() with no caching and throws on a null
   * result.
   */
  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventRelayProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userScopeInjector.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Passes the user scope's repositoryProvider() through on every get() with no caching and throws
   * on a null result.
   */
  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoriesProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
