/*
 * Builds the dependency graph for the note widget configuration screen. A Builder collects a
 * NoteWidgetConfigModule and a UserScopeInjector, build() checks that both are set, and
 * initialize() creates every provider once per injector instance. The view state, coordinator and
 * entities-list controller come from the module and are wrapped in DoubleCheck, so each injector
 * hands out one shared object of each. Repositories, the app event relay and the preference editor
 * are asked of the UserScopeInjector on every get(). getCoordinator() and inject() read the same
 * coordinator provider, so callers and the injected view controller see one coordinator.
 */
package org.welvitra.diary.screen.widgets.note.config;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.entity.Note;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.entitiesList.EntitiesListViewController;

public final class DaggerNoteWidgetConfigInjector implements NoteWidgetConfigInjector {
  /**
   * Memoized by DoubleCheck and read by both the coordinator factory and the members injector, so
   * the coordinator and the view controller share one view state instance.
   */
  private Provider<NoteWidgetConfigViewState> viewState;

  /**
   * Not memoized: each get() asks the UserScopeInjector again.
   */
  private Provider<Repositories> repositoriesProvider;

  private Provider<NoteWidgetConfigCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<EntitiesListViewController<Note>> entitiesListViewControllerProvider;

  private MembersInjector<NoteWidgetConfigViewController> noteWidgetConfigViewControllerMembersInjector;

  /**
   * Reached only from Builder.build(), which has already checked both dependencies; the assert
   * itself runs only when assertions are enabled.
   */
  private DaggerNoteWidgetConfigInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are assigned in dependency order: viewState and repositoriesProvider must be set
    // before the coordinator factory captures them, or it would hold null references.
    this.viewState =
        DoubleCheck.provider(
            NoteWidgetConfigModule_ViewStateFactory.create(builder.noteWidgetConfigModule));

    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);

    // DoubleCheck makes the first get() call module.coordinator(...) and return that same
    // coordinator on every later call, from getCoordinator() and from injection alike.
    this.coordinatorProvider =
        DoubleCheck.provider(
            NoteWidgetConfigModule_CoordinatorFactory.create(
                builder.noteWidgetConfigModule, viewState, repositoriesProvider));

    this.appEventRelayProvider = new AppEventRelayProvider(builder.userScopeInjector);
    
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);

    this.entitiesListViewControllerProvider =
        DoubleCheck.provider(
            NoteWidgetConfigModule_EntitiesListViewControllerFactory.create(
                builder.noteWidgetConfigModule));

    // Built last because it captures the five providers assigned above.
    this.noteWidgetConfigViewControllerMembersInjector =
        NoteWidgetConfigViewController_MembersInjector.create(
            coordinatorProvider,
            viewState,
            appEventRelayProvider,
            preferenceEditorProvider,
            entitiesListViewControllerProvider);
  }

  @Override
  public NoteWidgetConfigCoordinator getCoordinator() {
    // The first call creates the view state, looks up repositories and builds the coordinator;
    // later calls return the cached coordinator.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(NoteWidgetConfigViewController noteWidgetConfigViewController) {
    noteWidgetConfigViewControllerMembersInjector.injectMembers(noteWidgetConfigViewController);
  }

  public static final class Builder {
    private NoteWidgetConfigModule noteWidgetConfigModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing class; build() without a module
     * reports the module's canonical name followed by "must be set".
     */
    public NoteWidgetConfigInjector build() {
      if (noteWidgetConfigModule == null) {
        throw new IllegalStateException(
            NoteWidgetConfigModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoteWidgetConfigInjector(this);
    }

    /**
     * A null is rejected here by checkNotNull rather than at build(); calling this again replaces
     * the stored module.
     */
    public Builder noteWidgetConfigModule(NoteWidgetConfigModule noteWidgetConfigModule) {
      this.noteWidgetConfigModule = Preconditions.checkNotNull(noteWidgetConfigModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Null still throws NullPointerException even though the value is then dropped.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Adapts the user scope's appEvent() to a Provider with no caching, so each get() passes through
   * whatever the user scope returns and turns a null into a NullPointerException.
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
   * Same pass-through pattern for preferenceEditor(): nothing cached, and a null result throws.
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
   * Same pass-through pattern for repositoryProvider(): nothing cached, and a null result throws.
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
