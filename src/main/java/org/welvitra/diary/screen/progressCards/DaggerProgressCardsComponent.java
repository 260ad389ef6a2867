/*
 * Builds the object graph for the progress-cards screen. Its Builder takes a cards module, a
 * progresses-list module and a required UserComponent, and initialize links their factories in
 * dependency order. The list coordinator combines the Realm, repositories, photo downloader,
 * schedulers and photo storage from the UserComponent, and the cards coordinator wraps it. The
 * view controller is injected with the cards coordinator, the view state, the list view
 * controller, the items provider and the app event relay. Screen objects are cached per component,
 * and the per-user services are requested again on every get.
 */
package org.welvitra.diary.screen.progressCards;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.ProgressesListModule;
import org.welvitra.diary.dagger2.activity.ProgressesListModule_ProgressesListCoordinatorFactory;
import org.welvitra.diary.dagger2.activity.ProgressesListModule_ProgressesListViewControllerFactory;
import org.welvitra.diary.dagger2.activity.ProgressesListModule_ProgressesListViewStateFactory;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.adapter.progress.ProgressViewHolderProvider;
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListViewController;
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListViewState;
import org.welvitra.diary.models.Progress;

public final class DaggerProgressCardsComponent implements ProgressCardsComponent {
  private Provider<ProgressCardsViewState> progressCardsViewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<ProgressesListViewState> progressesListViewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<ProgressesListCoordinator> progressesListCoordinatorProvider;

  private Provider<ProgressCardsCoordinator> progressCardsCoordinatorProvider;

  private Provider<ProgressViewHolderProvider> viewHolderProvider;

  private Provider<SimpleAdapterItemsProvider<Progress>> itemsProvider;

  private Provider<ProgressesListViewController> progressesListViewControllerProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private MembersInjector<ProgressCardsViewController> progressCardsViewControllerMembersInjector;

  private DaggerProgressCardsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before it is passed to a later factory. For example,
   * progressesListCoordinatorProvider must exist before the cards coordinator and the list view
   * controller are created, or they would receive null.
   */
  private void initialize(final Builder builder) {

    // Cached with DoubleCheck, so the cards coordinator and the injected view controller receive
    // one shared view state.
    this.progressCardsViewStateProvider =
        DoubleCheck.provider(
            ProgressCardsModule_ViewStateFactory.create(builder.progressCardsModule));

    // Uncached wrappers around UserComponent methods: every get calls the UserComponent again and
    // fails on a null result.
    this.realmProvider = new RealmProvider(builder.userComponent);

    this.progressesListViewStateProvider =
        DoubleCheck.provider(
            ProgressesListModule_ProgressesListViewStateFactory.create(
                builder.progressesListModule));

    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);

    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userComponent);

    this.schedulersProvider = new SchedulersProvider(builder.userComponent);

    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);

    // A single cached list coordinator backs both the cards coordinator and the list view
    // controller, so the screen logic and the list drive the same list state.
    this.progressesListCoordinatorProvider =
        DoubleCheck.provider(
            ProgressesListModule_ProgressesListCoordinatorFactory.create(
                builder.progressesListModule,
                progressesListViewStateProvider,
                realmProvider,
                repositoriesProvider,
                photosDownloaderProvider,
                schedulersProvider,
                photoStorageProvider));

    // The cards coordinator depends on the list coordinator above, so it reaches the repositories,
    // photo downloader and photo storage only through that coordinator.
    this.progressCardsCoordinatorProvider =
        DoubleCheck.provider(
            ProgressCardsModule_CoordinatorFactory.create(
                builder.progressCardsModule,
                progressCardsViewStateProvider,
                realmProvider,
                progressesListCoordinatorProvider,
                schedulersProvider));

    // The view-holder provider and the items provider come from the cards module, not from the
    // list module, so this screen supplies its own card layout and item source to the generic list
    // view controller.
    this.viewHolderProvider =
        DoubleCheck.provider(ProgressCardsModule_ViewHolderProviderFactory.create(builder.progressCardsModule));

    // The same cached items provider goes to the list view controller and to the cards view
    // controller. Both therefore see one item source.
    this.itemsProvider =
        DoubleCheck.provider(ProgressCardsModule_ItemsProviderFactory.create(builder.progressCardsModule));

    this.progressesListViewControllerProvider =
        DoubleCheck.provider(
            ProgressesListModule_ProgressesListViewControllerFactory.create(
                builder.progressesListModule,
                viewHolderProvider,
                itemsProvider,
                progressesListViewStateProvider,
                progressesListCoordinatorProvider));

    // The app event relay is requested from the UserComponent on each get; only the view
    // controller uses it.
    this.appEventProvider = new AppEventProvider(builder.userComponent);

    // The injector holds five providers and resolves them only when inject is called.
    this.progressCardsViewControllerMembersInjector =
        ProgressCardsViewController_MembersInjector.create(
            progressCardsCoordinatorProvider,
            progressCardsViewStateProvider,
            progressesListViewControllerProvider,
            itemsProvider,
            appEventProvider);
  }

  @Override
  public ProgressCardsCoordinator getPresenter() {
    // Reads the same cached coordinator provider as the injector, so one component hands out one
    // cards coordinator.
    return progressCardsCoordinatorProvider.get();
  }

  @Override
  public void inject(ProgressCardsViewController view) {
    progressCardsViewControllerMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ProgressCardsModule progressCardsModule;

    private ProgressesListModule progressesListModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Missing modules default to new no-argument instances; only userComponent is required, and
     * its absence throws IllegalStateException naming the class.
     */
    public ProgressCardsComponent build() {
      if (progressCardsModule == null) {
        this.progressCardsModule = new ProgressCardsModule();
      }
      if (progressesListModule == null) {
        this.progressesListModule = new ProgressesListModule();
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProgressCardsComponent(this);
    }

    public Builder progressCardsModule(ProgressCardsModule progressCardsModule) {
      this.progressCardsModule = Preconditions.checkNotNull(progressCardsModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // The null check still runs, but the module is dropped and never stored.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder progressesListModule(ProgressesListModule progressesListModule) {
      this.progressesListModule = Preconditions.checkNotNull(progressesListModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Each nested class turns one UserComponent method into a Provider. get throws a
   * NullPointerException with the given message when that method returns null.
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

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserComponent userComponent;

    PhotoStorageProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoStorage get() {
      return Preconditions.checkNotNull(
          userComponent.photoStorage(),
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
