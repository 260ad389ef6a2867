/*
 * Builds the object graph for the all-people screen from AllPeopleModule, PeopleListModule and a
 * required UserComponent, then hands out the coordinator and injects AllPeopleViewController.
 * Builder.build fills in default modules and demands a UserComponent, and the constructor runs
 * initialize once to create every provider in dependency order. Values from the user-level graph
 * are forwarded by small provider classes that call UserComponent on each get. Screen-level
 * objects are wrapped in DoubleCheck, so each component instance creates them once and shares
 * them. getPresenter and inject both read from this fixed set of providers.
 */
package org.welvitra.diary.screen.allPeople;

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
import org.welvitra.diary.dagger2.activity.PeopleListModule;
import org.welvitra.diary.dagger2.activity.PeopleListModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.PeopleListModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.PeopleListModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.adapter.person.PersonViewHolderProvider;
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator;
import org.welvitra.diary.feature.peopleList.PeopleListCoordinator;
import org.welvitra.diary.feature.peopleList.PeopleListViewController;
import org.welvitra.diary.feature.peopleList.PeopleListViewState;
import org.welvitra.diary.models.Person;

public final class DaggerAllPeopleComponent implements AllPeopleComponent {
  /**
   * Shared by the coordinator and the members injector, so both see the same memoized view state.
   */
  private Provider<AllPeopleViewState> viewState;

  private Provider<Realm> realm;

  private Provider<Schedulers> schedulers;

  private Provider<AllPeopleCoordinator> coordinator;

  private Provider<PublishRelay<AppEvent>> appEvent;

  private Provider<PreferenceEditor> preference;

  private Provider<PersonViewHolderProvider> viewHolderProvider;

  private Provider<BaseEntriesContainersListCoordinator.Companion.Info> info;

  private Provider<PeopleListViewState> peopleListViewState;

  private Provider<Repositories> repositories;

  private Provider<PhotosDownloader> photosDownloader;

  private Provider<PhotoStorage> photoStorage;

  private Provider<PeopleListCoordinator> peopleListCoordinator;

  private Provider<SimpleAdapterItemsProvider<Person>> itemsProvider;

  private Provider<PeopleListViewController> peopleListViewController;

  private MembersInjector<AllPeopleViewController> membersInjector;

  private DaggerAllPeopleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order here matters: each provider must be assigned before it is passed to a later factory.
   * The factories keep the reference they are given, so passing a field that is still null would
   * trip an assert or fail later in get.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first value, so one AllPeopleViewState serves both the coordinator and
    // the controller for the component's lifetime.
    this.viewState =
        DoubleCheck.provider(
            AllPeopleModule_ViewStateFactory.create(builder.allPeopleModule));
    // Realm and Schedulers are not cached here; every get goes back to UserComponent, which
    // decides whether the same Realm comes back each time.
    this.realm = new RealmProvider(builder.userComponent);
    this.schedulers = new SchedulersProvider(builder.userComponent);
    // Memoized, so getPresenter and the injected presenter come from the same provider. Its view
    // state, Realm and Schedulers are read only on the first get.
    this.coordinator =
        DoubleCheck.provider(
            AllPeopleModule_CoordinatorFactory.create(
                builder.allPeopleModule, viewState, realm, schedulers));
    this.appEvent = new AppEventRelayProvider(builder.userComponent);
    this.preference = new PreferenceProvider(builder.userComponent);
    this.viewHolderProvider =
        DoubleCheck.provider(
            AllPeopleModule_ViewHolderProviderFactory.create(builder.allPeopleModule));
    this.info =
        DoubleCheck.provider(AllPeopleModule_InfoFactory.create(builder.allPeopleModule));
    this.peopleListViewState =
        DoubleCheck.provider(PeopleListModule_ViewStateFactory.create(builder.peopleListModule));
    this.repositories = new RepositoriesProvider(builder.userComponent);
    this.photosDownloader = new PhotosDownloaderProvider(builder.userComponent);
    this.photoStorage = new PhotoStorageProvider(builder.userComponent);
    // The people-list coordinator shares realm and schedulers with the all-people coordinator and
    // takes its Info from AllPeopleModule, which ties the generic list feature to this screen's
    // configuration.
    this.peopleListCoordinator =
        DoubleCheck.provider(
            PeopleListModule_CoordinatorFactory.create(
                builder.peopleListModule,
                info,
                peopleListViewState,
                realm,
                repositories,
                photosDownloader,
                schedulers,
                photoStorage));
    // Memoized and passed both to the people list view controller and to the members injector, so
    // the controller and the screen hold the same items provider object.
    this.itemsProvider =
        DoubleCheck.provider(
            AllPeopleModule_ItemsProviderFactory.create(builder.allPeopleModule));
    this.peopleListViewController =
        DoubleCheck.provider(
            PeopleListModule_ViewControllerFactory.create(
                builder.peopleListModule,
                viewHolderProvider,
                peopleListCoordinator,
                peopleListViewState,
                itemsProvider));
    this.membersInjector =
        AllPeopleViewController_MembersInjector.create(
            coordinator,
            viewState,
            appEvent,
            preference,
            peopleListViewController,
            itemsProvider);
  }

  @Override
  public AllPeopleCoordinator getPresenter() {
    return coordinator.get();
  }

  @Override
  public void inject(AllPeopleViewController view) {
    membersInjector.injectMembers(view);
  }

  /**
   * This class and the similar nested classes below adapt one UserComponent accessor to a
   * Provider. Each calls the accessor on every get and turns a null result into a
   * NullPointerException with this message.
   */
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
          userComponent.preference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventRelayProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(),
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

  /**
   * Collects the modules and the parent UserComponent; each setter rejects null immediately and
   * returns the builder for chaining. Each build call creates a new component with its own
   * memoized instances.
   */
  public static final class Builder {
    private AllPeopleModule allPeopleModule;

    private PeopleListModule peopleListModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * The two modules default to new instances when unset, but UserComponent has no default. For
     * example, builder().build() without a userComponent call throws IllegalStateException naming
     * UserComponent.
     */
    public AllPeopleComponent build() {
      if (allPeopleModule == null) {
        this.allPeopleModule = new AllPeopleModule();
      }
      if (peopleListModule == null) {
        this.peopleListModule = new PeopleListModule();
      }
      if (userComponent == null) {
        throw new IllegalStateException(
            UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllPeopleComponent(this);
    }

    public Builder allPeopleModule(AllPeopleModule allPeopleModule) {
      this.allPeopleModule = Preconditions.checkNotNull(allPeopleModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Only the null check runs; the argument is dropped, so this call has no effect on the built
      // graph.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder peopleListModule(PeopleListModule peopleListModule) {
      this.peopleListModule = Preconditions.checkNotNull(peopleListModule);
      return this;
    }

    /**
     * Required before build; every user-level provider in the component reads through this
     * instance.
     */
    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
