/*
 * Builds the object graph for the all-activities screen and injects it into its view controller.
 * Builder collects two modules, creating defaults when none is given, plus a required user
 * component, and the constructor runs initialize once. Objects supplied by the modules are cached
 * per component with DoubleCheck. Realm, schedulers, repositories, photo services, preferences and
 * the app event relay are asked of the user component on each get(). getPresenter and inject read
 * the same cached providers, so both see one coordinator.
 */
package org.welvitra.diary.screen.allActivities;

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
import org.welvitra.diary.dagger2.activity.ActivitiesListModule;
import org.welvitra.diary.dagger2.activity.ActivitiesListModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.ActivitiesListModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.ActivitiesListModule_ViewStateFactory;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.adapter.activity.ActivityViewHolderProvider;
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewController;
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewState;
import org.welvitra.diary.models.Activity;

public final class DaggerAllActivitiesComponent implements AllActivitiesComponent {
  /**
   * Each field is assigned once in initialize, and order matters there: later providers receive
   * earlier fields as arguments, so a field that is still unset at that point would be passed as
   * null.
   */
  private Provider<AllActivitiesViewState> viewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<AllActivitiesCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<ActivityViewHolderProvider> viewHolderProvider;

  private Provider<BaseEntriesContainersListCoordinator.Companion.Info> info;

  private Provider<ActivitiesListViewState> activitiesListViewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<ActivitiesListCoordinator> activitiesListCoordinatorProvider;

  private Provider<SimpleAdapterItemsProvider<Activity>> itemsProvider;

  private Provider<ActivitiesListViewController> activitiesListViewControllerProvider;

  /**
   * Built at the end of initialize from the same provider instances, so injected fields match what
   * getPresenter returns.
   */
  private MembersInjector<AllActivitiesViewController> viewControllerMembersInjector;

  private DaggerAllActivitiesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the first value, so the view state built here is the same one later
    // handed to the coordinator and to the view controller.
    this.viewStateProvider =
        DoubleCheck.provider(AllActivitiesModule_ViewStateFactory.create(builder.allActivitiesModule));
    // These wrap the user component and ask it again on each get(). No caching happens here, so
    // how many Realm or Schedulers instances exist is up to the user component.
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    // The coordinator takes the view state, Realm and schedulers providers, which is why it is
    // built after them.
    this.coordinatorProvider =
        DoubleCheck.provider(
            AllActivitiesModule_CoordinatorFactory.create(
                builder.allActivitiesModule, viewStateProvider, realmProvider, schedulersProvider));
    this.appEventProvider = new AppEventRelayProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    this.viewHolderProvider =
        DoubleCheck.provider(
            AllActivitiesModule_ViewHolderProviderFactory.create(builder.allActivitiesModule));
    // The cached info value is passed to the activities list coordinator below.
    this.info =
        DoubleCheck.provider(AllActivitiesModule_InfoFactory.create(builder.allActivitiesModule));
    this.activitiesListViewStateProvider =
        DoubleCheck.provider(
            ActivitiesListModule_ViewStateFactory.create(builder.activitiesListModule));
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userComponent);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    // The list coordinator takes eight inputs: the list module, the cached info and list view
    // state, and five user-component lookups. Because it is wrapped in DoubleCheck, it is created
    // at most once per component.
    this.activitiesListCoordinatorProvider =
        DoubleCheck.provider(
            ActivitiesListModule_CoordinatorFactory.create(
                builder.activitiesListModule,
                info,
                activitiesListViewStateProvider,
                realmProvider,
                repositoriesProvider,
                photosDownloaderProvider,
                photoStorageProvider,
                schedulersProvider));
    // A single cached items provider goes both to the list view controller and into the
    // all-activities view, so both hold the same object.
    this.itemsProvider =
        DoubleCheck.provider(AllActivitiesModule_ItemsProviderFactory.create(builder.allActivitiesModule));
    // This is built last among the providers because it depends on the view holder provider, the
    // list coordinator, the list view state and the items provider.
    this.activitiesListViewControllerProvider =
        DoubleCheck.provider(
            ActivitiesListModule_ViewControllerFactory.create(
                builder.activitiesListModule,
                viewHolderProvider,
                activitiesListCoordinatorProvider,
                activitiesListViewStateProvider,
                itemsProvider));
    // The injector holds providers rather than values. Its direct assignments call get() each time
    // inject runs, so the list view controller and items stay the cached ones while the preference
    // is looked up anew.
    this.viewControllerMembersInjector =
        AllActivitiesViewController_MembersInjector.create(
            coordinatorProvider,
            viewStateProvider,
            appEventProvider,
            preferenceProvider,
            activitiesListViewControllerProvider,
            itemsProvider);
  }

  @Override
  public AllActivitiesCoordinator getPresenter() {
    // Returns the DoubleCheck-cached coordinator, so repeated calls and the one injected into the
    // view are the same instance.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(AllActivitiesViewController view) {
    viewControllerMembersInjector.injectMembers(view);
  }

  /**
   * Each nested provider below adapts one user-component method to Provider, calling it on every
   * get() and turning a null result into a NullPointerException with the given message.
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

  /**
   * Collects the component's inputs. Setters reject null at once and return the builder for
   * chaining, and build may be called without the two modules but not without the user component.
   */
  public static final class Builder {
    private AllActivitiesModule allActivitiesModule;

    private ActivitiesListModule activitiesListModule;

    private UserComponent userComponent;

    private Builder() {}

    public AllActivitiesComponent build() {
      // Missing modules are replaced by fresh default instances, so a caller only needs to pass a
      // module to override it.
      if (allActivitiesModule == null) {
        this.allActivitiesModule = new AllActivitiesModule();
      }
      if (activitiesListModule == null) {
        this.activitiesListModule = new ActivitiesListModule();
      }
      // The user component has no default because the Realm, schedulers, repositories, photo
      // services, preference and app event relay are all read through it.
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      // build does not reset the builder, so calling it twice yields two components that share the
      // same module and user component instances.
      return new DaggerAllActivitiesComponent(this);
    }

    public Builder allActivitiesModule(AllActivitiesModule allActivitiesModule) {
      this.allActivitiesModule = Preconditions.checkNotNull(allActivitiesModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder activitiesListModule(ActivitiesListModule activitiesListModule) {
      this.activitiesListModule = Preconditions.checkNotNull(activitiesListModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
