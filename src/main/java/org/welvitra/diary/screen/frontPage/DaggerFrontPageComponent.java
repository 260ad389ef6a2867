/*
 * Wires the front page screen's object graph from four feature modules and a user-level component.
 * The Builder collects these inputs and build() checks them. initialize() then creates one
 * provider per dependency, each before any provider that takes it as an argument. Providers
 * wrapped in DoubleCheck cache their first result, so the front page coordinator and the three
 * feature view controllers share one instance of each sub-coordinator and view state. The nested
 * adapter classes forward user-level objects from UserComponent and reject null on every get().
 * getPresenter() and inject() both read from these providers, so the coordinator they hand out is
 * the same object.
 */
package org.welvitra.diary.screen.frontPage;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.RecentPhotosProvider;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.EntriesListModule;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListPresenter$app_normalReleaseFactory;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListViewFactory;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListViewStateFactory;
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule;
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule_ViewStateFactory;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.data.repository.todo.TodoRepository;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.feature.entriesList.EntriesListViewState;
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerCoordinator;
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerViewController;
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerViewState;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayCoordinator;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewState;

public final class DaggerFrontPageComponent implements FrontPageComponent {
  /**
   * Built last in initialize(); it fills a FrontPageViewController's fields from eight of the
   * providers below when inject() is called.
   */
  private MembersInjector<FrontPageViewController> viewControllerMembersInjector;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<TodoRepository> todoRepositoryProvider;

  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<FrontPageViewState> frontPageViewStateProvider;

  private Provider<RecentPhotosProvider> recentPhotosProviderProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<FrontPageCoordinator> presenterProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<RecentPhotosPickerViewController> recentPhotosPickerViewControllerProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<EntriesListViewState> entriesListViewStateProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<EntriesListCoordinator> entriesListPresenterProvider;

  private Provider<EntriesListViewController> entriesListViewControllerProvider;

  private Provider<RecentPhotosPickerViewState> recentPhotosPickerViewStateProvider;

  private Provider<RecentPhotosPickerCoordinator> recentPhotosPickerCoordinatorProvider;

  private Provider<TodoSectionRepository> todoSectionRepositoryProvider;

  private Provider<TodosOfTheDayViewController> todosOfTheDayViewControllerProvider;

  private Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider;

  private Provider<TodosOfTheDayViewState> todosOfTheDayViewStateProvider;

  /**
   * Only reached through Builder.build(), which has already rejected missing required modules; the
   * assert only runs when assertions are enabled.
   */
  private DaggerFrontPageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider is stored before it is passed into a factory, because
   * a factory captures the field's current value and a field read too early would still be null.
   */
  private void initialize(final Builder builder) {

    // These adapters are not wrapped in DoubleCheck, so every get() asks userComponent again; any
    // reuse of these objects comes from UserComponent, not from this component.
    this.entryRepositoryProvider = new EntryRepositoryProvider(builder.userComponent);
    this.photoRepositoryProvider = new PhotoRepositoryProvider(builder.userComponent);
    this.todoSectionRepositoryProvider = new TodoSectionRepositoryProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceInterfaceProvider(builder.userComponent);
    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userComponent);
    // DoubleCheck.provider caches the first object the factory returns, so both the entries list
    // presenter and its view controller receive this same view state.
    this.entriesListViewStateProvider = DoubleCheck.provider(EntriesListModule_EntriesListViewStateFactory.create(builder.entriesListModule));
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    // Cached, so the front page coordinator and the entries list view controller get one shared
    // entries list presenter; it draws ten dependencies, all assigned above.
    this.entriesListPresenterProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListPresenter$app_normalReleaseFactory.create(
                builder.entriesListModule,
                entryRepositoryProvider,
                photoRepositoryProvider,
                todoSectionRepositoryProvider,
                preferenceProvider,
                photosDownloaderProvider,
                entriesListViewStateProvider,
                realmProvider,
                schedulersProvider,
                photoStorageProvider,
                repositoriesProvider));
    this.recentPhotosProviderProvider = new RecentPhotosProviderProvider(builder.userComponent);
    // One cached picker view state is shared by the picker coordinator and the picker view
    // controller.
    this.recentPhotosPickerViewStateProvider =
        DoubleCheck.provider(RecentPhotosPickerModule_ViewStateFactory.create(builder.recentPhotosPickerModule));
    // Cached coordinator shared by the front page presenter and the picker view controller built
    // later.
    this.recentPhotosPickerCoordinatorProvider =
        DoubleCheck.provider(
            RecentPhotosPickerModule_CoordinatorFactory.create(
                builder.recentPhotosPickerModule,
                recentPhotosProviderProvider,
                recentPhotosPickerViewStateProvider,
                realmProvider,
                schedulersProvider));
    this.todosOfTheDayViewStateProvider =
        DoubleCheck.provider(TodosOfTheDayModule_ViewStateFactory.create(builder.todosOfTheDayModule));
    this.todoRepositoryProvider = new TodoRepositoryProvider(builder.userComponent);
    this.todosOfTheDayCoordinatorProvider =
        DoubleCheck.provider(
            TodosOfTheDayModule_CoordinatorFactory.create(
                builder.todosOfTheDayModule,
                todosOfTheDayViewStateProvider,
                todoRepositoryProvider,
                todoSectionRepositoryProvider,
                entryRepositoryProvider,
                realmProvider,
                schedulersProvider,
                repositoriesProvider));
    // The members injector is given this same cached provider, so the view controller and the
    // presenter see one front page view state.
    this.frontPageViewStateProvider =
        DoubleCheck.provider(FrontPageModule_ViewStateFactory.create(builder.frontPageModule));
    this.permissionHelperProvider = new PermissionHelperProvider(builder.userComponent);
    // The front page coordinator is composed from the three cached feature coordinators plus its
    // own view state and five user-level services; DoubleCheck makes it a single instance per
    // component.
    this.presenterProvider =
        DoubleCheck.provider(
            FrontPageModule_PresenterFactory.create(
                builder.frontPageModule,
                entriesListPresenterProvider,
                recentPhotosPickerCoordinatorProvider,
                todosOfTheDayCoordinatorProvider,
                frontPageViewStateProvider,
                realmProvider,
                recentPhotosProviderProvider,
                permissionHelperProvider,
                schedulersProvider));
    this.recentPhotosPickerViewControllerProvider =
        DoubleCheck.provider(
            RecentPhotosPickerModule_ViewControllerFactory.create(
                builder.recentPhotosPickerModule, recentPhotosPickerCoordinatorProvider, recentPhotosPickerViewStateProvider));
    // Not cached here: each injection takes whatever relay UserComponent.appEvent() returns.
    this.appEventRelayProvider = new PublishRelayProvider(builder.userComponent);
    this.entriesListViewControllerProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListViewFactory.create(
                builder.entriesListModule,
                photoStorageProvider,
                entriesListPresenterProvider,
                entriesListViewStateProvider));
    this.todosOfTheDayViewControllerProvider =
        DoubleCheck.provider(
            TodosOfTheDayModule_ViewControllerFactory.create(
                builder.todosOfTheDayModule, todosOfTheDayCoordinatorProvider, todosOfTheDayViewStateProvider));
    this.sharedPreferencesProvider = new SharedPreferencesProvider(builder.userComponent);
    // Created after every provider it reads, because
    // FrontPageViewController_MembersInjector.create captures the eight providers as they are at
    // this point.
    this.viewControllerMembersInjector =
        FrontPageViewController_MembersInjector.create(
            presenterProvider,
            frontPageViewStateProvider,
            recentPhotosPickerViewControllerProvider,
            appEventRelayProvider,
            entriesListViewControllerProvider,
            todosOfTheDayViewControllerProvider,
            permissionHelperProvider,
            sharedPreferencesProvider);
  }

  /**
   * Returns the cached coordinator, the same object inject() places into a view controller, since
   * both go through presenterProvider.
   */
  @Override
  public FrontPageCoordinator getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Each call fills the given view's fields; repeated calls, even for different views, receive the
   * same cached coordinators and view states, while uncached values are fetched again.
   */
  @Override
  public void inject(FrontPageViewController view) {
    viewControllerMembersInjector.injectMembers(view);
  }

  /**
   * Collects the inputs for one component; each setter rejects null at once with a
   * NullPointerException, and a later call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    private EntriesListModule entriesListModule;

    private RecentPhotosPickerModule recentPhotosPickerModule;

    private TodosOfTheDayModule todosOfTheDayModule;

    private FrontPageModule frontPageModule;

    private UserComponent userComponent;

    private Builder() {
    }

    public FrontPageComponent build() {
      if (entriesListModule == null) {
        throw new IllegalStateException(EntriesListModule.class.getCanonicalName() + " must be set");
      }
      // The picker module is the one input that may be left unset; a new default instance is used
      // instead.
      if (recentPhotosPickerModule == null) {
        this.recentPhotosPickerModule = new RecentPhotosPickerModule();
      }
      if (todosOfTheDayModule == null) {
        throw new IllegalStateException(TodosOfTheDayModule.class.getCanonicalName() + " must be set");
      }
      if (frontPageModule == null) {
        throw new IllegalStateException(FrontPageModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFrontPageComponent(this);
    }

    public Builder frontPageModule(FrontPageModule frontPageModule) {
      this.frontPageModule = Preconditions.checkNotNull(frontPageModule);
      return this;
    }

    /**
     * @deprecated This module is not used by the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // The argument is still null-checked, so passing null throws even though the module is then
      // discarded.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder recentPhotosPickerModule(RecentPhotosPickerModule recentPhotosPickerModule) {
      this.recentPhotosPickerModule = Preconditions.checkNotNull(recentPhotosPickerModule);
      return this;
    }

    public Builder entriesListModule(EntriesListModule entriesListModule) {
      this.entriesListModule = Preconditions.checkNotNull(entriesListModule);
      return this;
    }

    public Builder todosOfTheDayModule(TodosOfTheDayModule todosOfTheDayModule) {
      this.todosOfTheDayModule = Preconditions.checkNotNull(todosOfTheDayModule);
      return this;
    }

    /**
     * Every adapter class below reads from this component, so it must be set before build().
     */
    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Each adapter class below holds the UserComponent and calls one of its methods on every get(),
   * without caching.
   */
  private static class PhotoRepositoryProvider implements Provider<PhotoRepository> {
    private final UserComponent userComponent;

    PhotoRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoRepository get() {
      // A null from UserComponent becomes a NullPointerException with this message at the get()
      // that asked for it, instead of surfacing later inside a coordinator.
      return Preconditions.checkNotNull(
          userComponent.photoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TodoRepositoryProvider implements Provider<TodoRepository> {
    private final UserComponent userComponent;

    TodoRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public TodoRepository get() {
      return Preconditions.checkNotNull(
          userComponent.todoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EntryRepositoryProvider implements Provider<EntryRepository> {
    private final UserComponent userComponent;

    EntryRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EntryRepository get() {
      return Preconditions.checkNotNull(
          userComponent.entryRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          userComponent.realm(), "Cannot return null from a non-@Nullable component method");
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
          userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserComponent userComponent;

    RepositoriesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Repositories get() {
      // Backs the Repositories dependency with UserComponent.repositoryProvider().
      return Preconditions.checkNotNull(
          userComponent.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RecentPhotosProviderProvider implements Provider<RecentPhotosProvider> {
    private final UserComponent userComponent;

    RecentPhotosProviderProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public RecentPhotosProvider get() {
      return Preconditions.checkNotNull(
          userComponent.recentPhotosProvider(), "Cannot return null from a non-@Nullable component method");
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
          userComponent.permissionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final UserComponent userComponent;

    SharedPreferencesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SharedPreferences get() {
      // Backs SharedPreferences with UserComponent.shared(); only the members injector consumes
      // it.
      return Preconditions.checkNotNull(
          userComponent.shared(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PublishRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    PublishRelayProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      // Returns the relay from UserComponent.appEvent(); the relay is not created here.
      return Preconditions.checkNotNull(
          userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TodoSectionRepositoryProvider implements Provider<TodoSectionRepository> {
    private final UserComponent userComponent;

    TodoSectionRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public TodoSectionRepository get() {
      return Preconditions.checkNotNull(
          userComponent.todoSectionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceInterfaceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceInterfaceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      // Backs the PreferenceEditor dependency, which only the entries list presenter receives.
      return Preconditions.checkNotNull(
          userComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotosDownloaderProvider implements Provider<PhotosDownloader> {
    private final UserComponent userComponent;

    PhotosDownloaderProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotosDownloader get() {
      return Preconditions.checkNotNull(
          userComponent.photosDownloader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserComponent userComponent;

    PhotoStorageProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoStorage get() {
      return Preconditions.checkNotNull(
          userComponent.photoStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
