package org.welvitra.diary.screen.todo.edit;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoCoordinator;
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerEditTaskInjector implements EditTaskInjector {
  /**
   * Cached through DoubleCheck in initialize(). The coordinator factory and the members injector
   * both receive this same provider, so they see one shared view state.
   */
  private Provider<EditTodoViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<EditTodoCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  /**
   * Built last in initialize(), after every provider it reads has been assigned; inject()
   * delegates to it.
   */
  private MembersInjector<EditTodoViewController> editTodoViewControllerMembersInjector;

  /**
   * Only build() calls this, after confirming both required builder fields are non-null. The
   * assert runs only when assertions are enabled.
   */
  private DaggerEditTaskInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the first get() call the module's viewState(), and every later get()
    // returns that same object. The raw Provider cast only adapts the generic type.
    this.viewStateProvider =
        DoubleCheck.provider(
            (Provider) EditTodoModule_ViewStateFactory.create(builder.editTodoModule));

    // Not cached: each get() asks the user-scope injector again, so whatever lifetime that
    // injector gives repositories applies here too.
    this.repositoriesProvider =
        new RepositoriesProvider(builder.userScopeInjector);

    this.preferenceEditorProvider =
            new PreferenceEditorProvider(builder.userScopeInjector);

    this.photoStorageProvider =
            new PhotoStorageProvider(builder.userScopeInjector);

    // Must come after the four providers it takes; if it were assigned earlier, those fields would
    // still be null and the factory's asserts or a later get() would fail. Because it is cached,
    // getCoordinator() and the injected controller share one coordinator.
    this.coordinatorProvider =
        DoubleCheck.provider(
            (Provider)
                EditTodoModule_CoordinatorFactory.create(
                    builder.editTodoModule, viewStateProvider, repositoriesProvider,
                        preferenceEditorProvider, photoStorageProvider));

    this.appEventProvider =
        new AppEventProvider(
            builder.userScopeInjector);

    this.editTodoViewControllerMembersInjector =
        EditTodoViewController_MembersInjector.create(
            (Provider) coordinatorProvider, (Provider) viewStateProvider,
                (Provider)appEventProvider, (Provider)preferenceEditorProvider);
  }

  @Override
  public EditTodoCoordinator getCoordinator() {
    // The first call builds the coordinator, which also creates the cached view state and fetches
    // repositories, preferences and photo storage from the user scope.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(EditTodoViewController viewController) {
    editTodoViewControllerMembersInjector.injectMembers(viewController);
  }

  @Override
  public EditTodoViewState viewState() {
    // Returns the same view state instance that the coordinator was built with.
    return viewStateProvider.get();
  }

  public static final class Builder {
    private EditTodoModule editTodoModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type. The module is checked before the
     * user-scope injector, so when both are missing the module is the one reported.
     */
    public EditTaskInjector build() {
      if (editTodoModule == null) {
        throw new IllegalStateException(
            EditTodoModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditTaskInjector(this);
    }

    public Builder editTodoModule(EditTodoModule editTodoModule) {
      // checkNotNull throws NullPointerException at once on null, so a null argument is reported
      // here rather than as "must be set" in build().
      this.editTodoModule = Preconditions.checkNotNull(editTodoModule);
      return this;
    }

    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Adapts the user-scope injector's repositoryProvider() to a Provider and rejects a null result
   * with NullPointerException. The three classes below follow the same pattern for preferences,
   * photo storage and the app event relay.
   */
  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoriesProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector userScopeInjector;

    PreferenceEditorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
              userScopeInjector.preferenceEditor(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserScopeInjector userScopeInjector;

    PhotoStorageProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PhotoStorage get() {
      return Preconditions.checkNotNull(
              userScopeInjector.photoStorage(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
              userScopeInjector.appEvent(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
