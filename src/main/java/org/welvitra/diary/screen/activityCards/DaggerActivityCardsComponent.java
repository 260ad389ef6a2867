/*
 * Builds the object graph for the activity cards screen. initialize creates one Provider per
 * dependency: module factories are wrapped in DoubleCheck so each yields a single cached instance
 * per component, and UserComponent methods are adapted through small nested Provider classes that
 * delegate on every get. The graph feeds two consumers: getPresenter returns the cached
 * ActivityCardsCoordinator, and inject gives an ActivityCardsViewController its coordinator, view
 * state, list view controller, items provider and app event relay through a MembersInjector.
 * Because DoubleCheck caches, the view controller receives the same coordinator that getPresenter
 * returns. A component can only be made through Builder, which requires a UserComponent and
 * supplies default modules.
 */
package org.welvitra.diary.screen.activityCards;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.dagger2.activity.ActivitiesListModule;
import org.welvitra.diary.dagger2.activity.ActivitiesListModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.ActivitiesListModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.ActivitiesListModule_ViewStateFactory;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.adapter.activity.ActivityViewHolderProvider;
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewController;
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewState;
import org.welvitra.diary.models.Activity;

public final class DaggerActivityCardsComponent implements ActivityCardsComponent {
  private Provider<ActivityCardsCoordinator> coordinatorProvider;

  /**
   * This provider is not wrapped in DoubleCheck, so each get asks the user component again and
   * whether callers share one Realm is up to that component; both the cards coordinator and the
   * list coordinator take this provider.
   */
  private Provider<Realm> realmProvider;

  private Provider<ActivityRepository> activityRepositoryProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<ActivityViewHolderProvider> viewHolderMakerProvider;

  private Provider<BaseEntriesContainersListCoordinator.Companion.Info> infoProvider;

  /**
   * Shared by the list coordinator and the list view controller; DoubleCheck gives both of them
   * the same view state instance.
   */
  private Provider<ActivitiesListViewState> activitiesListViewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<ActivitiesListCoordinator> activitiesListCoordinatorProvider;

  /**
   * The same cached items provider reaches the list view controller and, through the members
   * injector, the cards view controller.
   */
  private Provider<SimpleAdapterItemsProvider<Activity>> itemsProvider;

  private Provider<ActivitiesListViewController> activitiesListViewControllerProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private MembersInjector<ActivityCardsViewController> activityCardsViewControllerMembersInjector;

  private Provider<ActivityCardsViewState> viewStateProvider;

  /**
   * Only Builder.build calls this; the assert runs only when Java assertions are enabled.
   */
  private DaggerActivityCardsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider objects held at that moment, so every provider must be
   * assigned before any factory that takes it; moving a line above its inputs would pass a null to
   * that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because both the coordinator and the members injector take it.
    this.viewStateProvider = DoubleCheck.provider(
        ActivityCardsModule_ViewStateFactory.create(builder.activityCardsModule));
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.activityRepositoryProvider = new ActivityRepositoryProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    // DoubleCheck stores the first coordinator it makes, so getPresenter and the members injector
    // hand out one instance per component.
    this.coordinatorProvider = DoubleCheck.provider(
        ActivityCardsModule_CoordinatorFactory.create(
            builder.activityCardsModule,
            viewStateProvider,
            realmProvider,
            activityRepositoryProvider,
            schedulersProvider));
    // The view holder maker and Info come from ActivityCardsModule but feed the
    // ActivitiesListModule factories below, so this screen's module supplies those list inputs.
    this.viewHolderMakerProvider =
        DoubleCheck.provider(
            ActivityCardsModule_ViewHolderMakerFactory.create(builder.activityCardsModule));
    this.infoProvider =
        DoubleCheck.provider(ActivityCardsModule_InfoFactory.create(builder.activityCardsModule));
    this.activitiesListViewStateProvider =
        DoubleCheck.provider(
            ActivitiesListModule_ViewStateFactory.create(builder.activitiesListModule));
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userComponent);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    // Receives the same realmProvider and schedulersProvider objects as the cards coordinator
    // above.
    this.activitiesListCoordinatorProvider =
        DoubleCheck.provider(
            ActivitiesListModule_CoordinatorFactory.create(
                builder.activitiesListModule,
                infoProvider,
                activitiesListViewStateProvider,
                realmProvider,
                repositoriesProvider,
                photosDownloaderProvider,
                photoStorageProvider,
                schedulersProvider));
    this.itemsProvider =
        DoubleCheck.provider(
            ActivityCardsModule_ItemsProviderFactory.create(builder.activityCardsModule));
    // The list view controller gets the cards module's view holder maker and items provider,
    // together with the list coordinator and the list view state.
    this.activitiesListViewControllerProvider =
        DoubleCheck.provider(
            ActivitiesListModule_ViewControllerFactory.create(
                builder.activitiesListModule,
                viewHolderMakerProvider,
                activitiesListCoordinatorProvider,
                activitiesListViewStateProvider,
                itemsProvider));
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userComponent);
    // Built last because it takes providers from both modules and from the user component.
    this.activityCardsViewControllerMembersInjector =
        ActivityCardsViewController_MembersInjector.create(
            coordinatorProvider,
            viewStateProvider,
            activitiesListViewControllerProvider,
            itemsProvider,
            appEventRelayProvider);
  }

  @Override
  public ActivityCardsCoordinator getPresenter() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(ActivityCardsViewController view) {
    activityCardsViewControllerMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ActivityCardsModule activityCardsModule;

    private ActivitiesListModule activitiesListModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Modules that were not set default to new instances, but a missing UserComponent throws. Each
     * build call makes a separate component with its own DoubleCheck caches.
     */
    public ActivityCardsComponent build() {
      if (activityCardsModule == null) {
        this.activityCardsModule = new ActivityCardsModule();
      }
      if (activitiesListModule == null) {
        this.activitiesListModule = new ActivitiesListModule();
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityCardsComponent(this);
    }

    /**
     * checkNotNull rejects null at once with a NullPointerException; a later call replaces the
     * earlier module.
     */
    public Builder activityCardsModule(ActivityCardsModule activityCardsModule) {
      this.activityCardsModule = Preconditions.checkNotNull(activityCardsModule);
      return this;
    }

    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder activitiesListModule(ActivitiesListModule activitiesListModule) {
      this.activitiesListModule = Preconditions.checkNotNull(activitiesListModule);
      return this;
    }

    /**
     * Required: build throws without it, because every user component provider below reads from
     * it.
     */
    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Adapts UserComponent.realm() to Provider, calling it on every get and turning a null result
   * into a NullPointerException with the message shown. The other nested providers follow the same
   * pattern for their own user component methods.
   */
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

  private static class ActivityRepositoryProvider implements Provider<ActivityRepository> {
    private final UserComponent userComponent;

    ActivityRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ActivityRepository get() {
      return Preconditions.checkNotNull(
          userComponent.activityRepository(),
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
      return Preconditions.checkNotNull(
          userComponent.repositoryProvider(),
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

  /**
   * Supplies the relay that the members injector passes to the cards view controller.
   */
  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventRelayProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
