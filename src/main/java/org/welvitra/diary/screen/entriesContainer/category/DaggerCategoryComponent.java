/*
 * Wires the object graph for the category screen. It turns values exposed by a UserComponent into
 * providers, builds the entries list and category parts on top of them, and exposes the result
 * through getPresenter and inject. Builder collects the three required inputs, build checks them,
 * and the constructor runs initialize once to create every provider in dependency order. Values
 * owned by this component (both view states, both coordinators and the entries list view) are
 * wrapped in DoubleCheck, so each is created on first use and then reused for the component's
 * lifetime. Values taken from UserComponent are fetched from it again on every get.
 */
package org.welvitra.diary.screen.entriesContainer.category;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.EntriesListModule;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListPresenter$app_normalReleaseFactory;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListViewFactory;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListViewStateFactory;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.feature.entriesList.EntriesListViewState;

public final class DaggerCategoryComponent implements CategoryComponent {
  /**
   * These fields are assigned only in initialize and never reassigned, so each component instance
   * holds exactly one wiring.
   */
  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<TodoSectionRepository> todoSectionRepositoryProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<EntriesListViewState> entriesListViewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<EntriesListCoordinator> entriesListPresenterProvider;

  private Provider<CategoryViewState> viewStateProvider;

  private Provider<CategoryCoordinator> presenterProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<EntriesListViewController> entriesListViewProvider;

  /**
   * Built from the same provider fields that getPresenter uses. Every view passed to inject
   * therefore shares the cached presenter, view state and entries list view.
   */
  private MembersInjector<CategoryViewController> membersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected any missing
   * input.
   */
  private DaggerCategoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call stores the provider reference it is given. A field
   * passed before it is assigned would pass null. For example, entriesListPresenterProvider must
   * be set before presenterProvider and entriesListViewProvider, which both take it.
   */
  private void initialize(final Builder builder) {

    // These providers wrap UserComponent methods without caching. How long each value lives
    // depends on what UserComponent returns on each call.
    this.categoryRepositoryProvider = new CategoryRepositoryProvider(builder.userComponent);
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    this.entryRepositoryProvider = new EntryRepositoryProvider(builder.userComponent);
    this.photoRepositoryProvider = new PhotoRepositoryProvider(builder.userComponent);
    this.todoSectionRepositoryProvider = new TodoSectionRepositoryProvider(builder.userComponent);
      this.preferenceProvider = new PreferenceProvider(builder.userComponent);
      this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userComponent);
      // Cached, and this same provider goes to both the entries list presenter and the entries
      // list view, so both work on one EntriesListViewState.
      this.entriesListViewStateProvider =
        DoubleCheck.provider(EntriesListModule_EntriesListViewStateFactory.create(builder.entriesListModule));
      this.realmProvider = new RealmProvider(builder.userComponent);
      this.schedulersProvider = new SchedulersProvider(builder.userComponent);
      // Cached once per component. This single coordinator is passed to the category presenter as
      // its EntriesListCoordinator and also to the entries list view, which ties both to the same
      // entries list state.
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
      // Cached so that the category coordinator built below and every injected
      // CategoryViewController receive the same CategoryViewState.
      this.viewStateProvider = DoubleCheck.provider(CategoryModule_ViewStateFactory.create(builder.categoryModule));
      // Takes categoryModule plus seven providers. Because of the DoubleCheck wrapper, the first
      // get creates the coordinator and every later get returns that same instance.
      this.presenterProvider =
        DoubleCheck.provider(
            CategoryModule_Presenter$app_normalReleaseFactory.create(
                builder.categoryModule,
                categoryRepositoryProvider,
                repositoriesProvider,
                photoStorageProvider,
                entriesListPresenterProvider,
                viewStateProvider,
                realmProvider,
                schedulersProvider));
      this.appEventProvider = new AppEventProvider(builder.userComponent);
      // Built from the same photo storage, entries presenter and entries view state providers as
      // above, and cached in the same way.
      this.entriesListViewProvider = DoubleCheck.provider(
      EntriesListModule_EntriesListViewFactory
        .create(
            builder.entriesListModule,
            photoStorageProvider,
            entriesListPresenterProvider,
            entriesListViewStateProvider));
      // Receives the same five provider objects held in the fields. As a result, injection and
      // getPresenter see the same cached instances.
      this.membersInjector =
        org.welvitra.diary.screen.entriesContainer.category.CategoryViewController_MembersInjector.create(
          presenterProvider,
          viewStateProvider,
          appEventProvider,
          preferenceProvider,
          entriesListViewProvider);
  }

  @Override
  public CategoryCoordinator getPresenter() {
    // The first call, whether made here or through inject, creates the coordinator and its cached
    // dependencies. Later calls return that same instance.
    return presenterProvider.get();
  }

  @Override
  public void inject(CategoryViewController view) {
    // A null view makes the members injector throw a NullPointerException.
    membersInjector.injectMembers(view);
  }

  /**
   * Collects the required inputs. Each setter rejects null immediately, and build rejects any
   * input that was never set.
   */
  public static final class Builder {
    private EntriesListModule entriesListModule;
    private CategoryModule categoryModule;
    private UserComponent userComponent;

    private Builder() {}

    /**
     * The checks run in this order. If several inputs are missing, the message names
     * EntriesListModule first, then CategoryModule, then UserComponent.
     */
    public CategoryComponent build() {
      if (entriesListModule == null) {
        throw new IllegalStateException(
            EntriesListModule.class.getCanonicalName() + " must be set");
      }
      if (categoryModule == null) {
        throw new IllegalStateException(CategoryModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCategoryComponent(this);
    }

    public Builder categoryModule(CategoryModule categoryModule) {
      this.categoryModule = Preconditions.checkNotNull(categoryModule);
      return this;
    }

    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder entriesListModule(EntriesListModule entriesListModule) {
      this.entriesListModule = Preconditions.checkNotNull(entriesListModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Each nested provider class below holds the UserComponent and forwards get to one of its
   * methods. If that method returns null, it throws a NullPointerException with the given message.
   * None of these classes caches its result.
   */
  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    @Override
    public PublishRelay<AppEvent> get() {
      return provideAppEvent();
    }

    /**
     * Stores the component without a null check, relying on build having already required
     * userComponent to be set.
     */
    AppEventProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    public PublishRelay<AppEvent> provideAppEvent() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserComponent userComponent;

    @Override
    public Schedulers get() {
      return provideSchedulers();
    }

    SchedulersProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    public Schedulers provideSchedulers() {
      return Preconditions.checkNotNull(
          userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    @Override
    public Realm get() {
      return provideRealm();
    }

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    /**
     * Not cached, so each get returns whatever UserComponent.realm gives at that moment. Both
     * coordinators read their Realm through this one provider.
     */
    public Realm provideRealm() {
      return Preconditions.checkNotNull(
          userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotosDownloaderProvider implements Provider<PhotosDownloader> {
    private final UserComponent userComponent;

    @Override
    public PhotosDownloader get() {
      return providePhotosDownloader();
    }

    PhotosDownloaderProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    public PhotosDownloader providePhotosDownloader() {
      return Preconditions.checkNotNull(
          userComponent.photosDownloader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    @Override
    public PreferenceEditor get() {
      return providePreference();
    }

    PreferenceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    public PreferenceEditor providePreference() {
      return Preconditions.checkNotNull(
          userComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TodoSectionRepositoryProvider
      implements Provider<TodoSectionRepository> {
    private final UserComponent userComponent;

    @Override
    public TodoSectionRepository get() {
      return provideTodoSectionRepository();
    }

    TodoSectionRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    public TodoSectionRepository provideTodoSectionRepository() {
      return Preconditions.checkNotNull(
          userComponent.todoSectionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoRepositoryProvider implements Provider<PhotoRepository> {
    private final UserComponent userComponent;

    @Override
    public PhotoRepository get() {
      return providePhotoRepository();
    }

    PhotoRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    public PhotoRepository providePhotoRepository() {
      return Preconditions.checkNotNull(
          userComponent.photoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EntryRepositoryProvider implements Provider<EntryRepository> {
    private final UserComponent userComponent;

    @Override
    public EntryRepository get() {
      return provideEntryRepository();
    }

    EntryRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    public EntryRepository provideEntryRepository() {
      return Preconditions.checkNotNull(
          userComponent.entryRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserComponent userComponent;

    @Override
    public PhotoStorage get() {
      return providePhotoStorage();
    }

    PhotoStorageProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    public PhotoStorage providePhotoStorage() {
      return Preconditions.checkNotNull(
          userComponent.photoStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserComponent userComponent;

    @Override
    public Repositories get() {
      return provideRepositories();
    }

    RepositoriesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    /**
     * The Repositories value comes from UserComponent's repositoryProvider method and is passed to
     * both coordinators and to nothing else.
     */
    public Repositories provideRepositories() {
      return Preconditions.checkNotNull(
          userComponent.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CategoryRepositoryProvider implements Provider<CategoryRepository> {
    private final UserComponent userComponent;

    @Override
    public CategoryRepository get() {
      return provideCategoryRepository();
    }

    CategoryRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    public CategoryRepository provideCategoryRepository() {
      // Read again on each get because the field wrapping it is not cached. In this component, the
      // category presenter factory is its only consumer.
      return Preconditions.checkNotNull(
          userComponent.categoryRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
