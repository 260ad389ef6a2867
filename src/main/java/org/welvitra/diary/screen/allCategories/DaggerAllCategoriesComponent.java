/*
 * Builds the object graph for the all-categories screen. The Builder collects two modules and a
 * UserComponent, then initialize wires providers in dependency order: per-screen values from the
 * modules are cached with DoubleCheck, while app-wide values (Realm, Schedulers, repositories,
 * photo services, preference editor, app-event relay) are fetched from the UserComponent on each
 * get() through small adapter classes. getPresenter returns the cached coordinator and inject
 * fills an AllCategoriesViewController through the members injector, so both see one coordinator
 * and one view state per component instance.
 */
package org.welvitra.diary.screen.allCategories;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.CategoriesListModule;
import org.welvitra.diary.dagger2.activity.CategoriesListModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.CategoriesListModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.CategoriesListModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.adapter.category.CategoryViewHolderProvider;
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListViewController;
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListViewState;
import org.welvitra.diary.models.Category;

public final class DaggerAllCategoriesComponent implements AllCategoriesComponent {
  /**
   * Every field is assigned once in initialize and only read afterwards.
   */
  private Provider<AllCategoriesViewState> viewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<AllCategoriesCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<CategoryViewHolderProvider> viewHolderProvider;

  private Provider<BaseEntriesContainersListCoordinator.Companion.Info> infoProvider;

  private Provider<CategoriesListViewState> categoriesListViewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<CategoriesListCoordinator> categoriesListCoordinatorProvider;

  private Provider<SimpleAdapterItemsProvider<Category>> itemsProvider;

  private Provider<CategoriesListViewController> viewControllerProvider;

  private MembersInjector<AllCategoriesViewController> membersInjector;

  /**
   * Private, so the only way in is builder().build(), which guarantees a non-null userComponent
   * and both modules.
   */
  private DaggerAllCategoriesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed by value into later factories, so it must be assigned
   * before any line that uses it; moving the coordinator block above viewStateProvider, for
   * example, would hand that factory null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first result, so the coordinator and the view controller get one
    // shared view state.
    this.viewStateProvider =
        DoubleCheck.provider(AllCategoriesModule_ViewStateFactory.create(builder.allCategoriesModule));
    // Not cached: each get() asks the UserComponent again through its realm() method.
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    // The coordinator reads its three inputs only on the first get(); after that DoubleCheck
    // returns the stored coordinator with the realm and schedulers it captured then.
    this.coordinatorProvider =
        DoubleCheck.provider(
            AllCategoriesModule_CoordinatorFactory.create(
                builder.allCategoriesModule,
                viewStateProvider,
                realmProvider,
                schedulersProvider));
    this.appEventProvider = new AppEventProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    this.viewHolderProvider =
        DoubleCheck.provider(
            AllCategoriesModule_ViewHolderProviderFactory.create(builder.allCategoriesModule));
    // The info value is used only by the categories list coordinator below.
    this.infoProvider =
        DoubleCheck.provider(AllCategoriesModule_InfoFactory.create(builder.allCategoriesModule));
    // This view state belongs to the embedded categories list and is separate from the screen's
    // own view state; the list coordinator and list view controller share it.
    this.categoriesListViewStateProvider =
        DoubleCheck.provider(CategoriesListModule_ViewStateFactory.create(builder.categoriesListModule));
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userComponent);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    // Takes eight inputs; realmProvider and schedulersProvider are the same adapter objects the
    // screen coordinator uses.
    this.categoriesListCoordinatorProvider =
        DoubleCheck.provider(
            CategoriesListModule_CoordinatorFactory.create(
                builder.categoriesListModule,
                infoProvider,
                categoriesListViewStateProvider,
                realmProvider,
                repositoriesProvider,
                photosDownloaderProvider,
                photoStorageProvider,
                schedulersProvider));
    // Created after the list coordinator but before the view controller and members injector,
    // which both read it.
    this.itemsProvider =
        DoubleCheck.provider(AllCategoriesModule_ItemsProviderFactory.create(builder.allCategoriesModule));
    // Cached, so the single list view controller built here is what inject assigns into the view's
    // field.
    this.viewControllerProvider =
        DoubleCheck.provider(
            CategoriesListModule_ViewControllerFactory.create(
                builder.categoriesListModule,
                viewHolderProvider,
                categoriesListCoordinatorProvider,
                categoriesListViewStateProvider,
                itemsProvider));
    // Built last, as it needs the screen coordinator, view state, relay, preference editor, cached
    // list view controller and items provider.
    this.membersInjector =
        AllCategoriesViewController_MembersInjector.create(
            coordinatorProvider,
            viewStateProvider,
            appEventProvider,
            preferenceProvider,
            viewControllerProvider,
            itemsProvider);
  }

  @Override
  public AllCategoriesCoordinator getPresenter() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(AllCategoriesViewController view) {
    // Delegates to the members injector; a null view throws NullPointerException there.
    membersInjector.injectMembers(view);
  }

  /**
   * Fields stay null until set; build supplies defaults for the modules but not for the
   * UserComponent.
   */
  public static final class Builder {
    private AllCategoriesModule allCategoriesModule;

    private CategoriesListModule categoriesListModule;

    private UserComponent userComponent;

    private Builder() {}

    public AllCategoriesComponent build() {
      // Missing modules fall back to no-argument instances.
      if (allCategoriesModule == null) {
        this.allCategoriesModule = new AllCategoriesModule();
      }
      if (categoriesListModule == null) {
        this.categoriesListModule = new CategoriesListModule();
      }
      // The UserComponent has no default, so building without it fails with IllegalStateException
      // naming the class.
      if (userComponent == null) {
        throw new IllegalStateException(
            UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllCategoriesComponent(this);
    }

    public Builder allCategoriesModule(AllCategoriesModule allCategoriesModule) {
      // checkNotNull rejects null with NullPointerException, so a null argument cannot clear an
      // earlier value.
      this.allCategoriesModule = Preconditions.checkNotNull(allCategoriesModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // The argument is checked for null and then dropped; nothing stores it.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder categoriesListModule(CategoriesListModule categoriesListModule) {
      this.categoriesListModule = Preconditions.checkNotNull(categoriesListModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Each nested provider adapts one UserComponent method to Provider, calling it on every get()
   * without caching and throwing NullPointerException if it returns null.
   */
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

  private static class PhotosDownloaderProvider implements Provider<PhotosDownloader> {
    private final UserComponent userComponent;

    PhotosDownloaderProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotosDownloader get() {
      return Preconditions.checkNotNull(
          userComponent.photosDownloader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserComponent userComponent;

    RepositoriesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          userComponent.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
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
}
