/*
 * Assembles the objects behind the main screen and hands them out on request. A caller fills a
 * Builder with the modules and the UserComponent; build() checks them and runs the private
 * constructor, which calls initialize once to wire every Provider field. Values owned by the wider
 * user scope come through small nested providers that ask the UserComponent on each get(). Values
 * built by this screen's modules are wrapped in DoubleCheck, so each is created on first request
 * and then reused for the life of this component. The public accessors and inject only read from
 * providers that initialize has already set.
 */
package org.welvitra.diary.screen.main;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.android.purchase.SubscriptionHandler;
import org.welvitra.diary.business.InitialDataGenerator;
import org.welvitra.diary.business.UserEntity;
import org.welvitra.diary.business.remindersControlCenter.ReminderScheduler;
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallengeDAO;
import org.welvitra.diary.business.user.UserDAO;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.EntriesListModule;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListPresenter$app_normalReleaseFactory;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListViewFactory;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListViewStateFactory;
import org.welvitra.diary.dagger2.activity.FeedbackModule;
import org.welvitra.diary.dagger2.activity.FeedbackModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.FeedbackModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.FeedbackModule_ViewStateFactory;
import org.welvitra.diary.dagger2.activity.RemoveAdsChallengeModule;
import org.welvitra.diary.dagger2.activity.RemoveAdsChallengeModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.RemoveAdsChallengeModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.RemoveAdsChallengeModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.Analytics;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.IdGenerator;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;
import org.welvitra.diary.data.sync.Sync;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.feature.entriesList.EntriesListViewState;
import org.welvitra.diary.feature.feedback.FeedbackCoordinator;
import org.welvitra.diary.feature.feedback.FeedbackViewController;
import org.welvitra.diary.feature.feedback.FeedbackViewState;
import org.welvitra.diary.feature.removeAdsChallenge.RemoveAdsChallengeCoordinator;
import org.welvitra.diary.feature.removeAdsChallenge.RemoveAdsChallengeViewController;
import org.welvitra.diary.feature.removeAdsChallenge.RemoveAdsChallengeViewState;
import org.welvitra.diary.models.Activity;
import org.welvitra.diary.models.Category;
import org.welvitra.diary.models.Person;
import org.welvitra.diary.models.Progress;
import org.welvitra.diary.models.Tag;
import org.welvitra.diary.screen.base.EntriesContainerRecyclerAdapter;
import org.welvitra.diary.screen.drawer.DrawerModel;
import org.welvitra.diary.screen.drawer.DrawerPresenter;
import org.welvitra.diary.screen.search.SearchCoordinator;
import org.welvitra.diary.screen.search.SearchViewState;

/**
 * Nothing is created when the component is built; each object is made the first time a provider
 * chain reaches it through an accessor or through inject.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Fields holding a nested provider class, such as this one, are not memoized here: every get()
   * calls the matching UserComponent method again.
   */
  private Provider<Sync> syncProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  /**
   * Memoized, so the MainViewState handed to the main coordinator and the one injected into
   * MainViewController are the same object.
   */
  private Provider<MainViewState> mainViewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<InitialDataGenerator> initialDataGeneratorProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<SubscriptionHandler> subscriptionHandlerProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<ReminderScheduler> reminderSchedulerProvider;

  private Provider<IdGenerator> idGeneratorProvider;

  private Provider<RemoveAdsChallengeDAO> removeAdsChallengeDAOProvider;

  private Provider<UserDAO> userDAOProvider;

  private Provider<UserEntity> userEntityProvider;

  /**
   * The single MainCoordinator for this component; getPresenter and the view controller injector
   * both read it.
   */
  private Provider<MainCoordinator> mainCoordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<DrawerModel> drawerModelProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<DrawerPresenter> drawerPresenterProvider;

  private Provider<SectionsPagerAdapter> pagerAdapterProvider;

  private Provider<EntriesContainerRecyclerAdapter<Tag>> tagsListAdapterProvider;

  private Provider<EntriesContainerRecyclerAdapter<Category>> categoriesListAdapterProvider;

  private Provider<EntriesContainerRecyclerAdapter<Progress>> progressesAdapterProvider;

  private Provider<EntriesContainerRecyclerAdapter<Person>> peopleAdapterProvider;

  private Provider<EntriesContainerRecyclerAdapter<Activity>> activitiesAdapterProvider;

  /**
   * Fills the fields of an existing MainViewController rather than creating one, so inject can run
   * on a view the platform has already built.
   */
  private MembersInjector<MainViewController> viewControllerInjector;

  /**
   * Memoized and shared: searchViewState() returns the same object that the search coordinator was
   * built with.
   */
  private Provider<SearchViewState> searchViewStateProvider;

  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<TodoSectionRepository> todoSectionRepositoryProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  /**
   * One EntriesListViewState per component, shared by the entries list coordinator and its view
   * controller.
   */
  private Provider<EntriesListViewState> entriesListViewStateProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  /**
   * Passed to both the search coordinator and the entries list view controller, so both work with
   * the same EntriesListCoordinator instance.
   */
  private Provider<EntriesListCoordinator> entriesListCoordinatorProvider;

  private Provider<SearchCoordinator> searchCoordinatorProvider;

  private Provider<EntriesListViewController> entriesListViewControllerProvider;

  /**
   * The feedback view state, coordinator and view controller form a chain in which each later step
   * reads the earlier memoized providers.
   */
  private Provider<FeedbackViewState> feedbackViewStateProvider;

  private Provider<FeedbackCoordinator> feedbackCoordinatorProvider;

  private Provider<FeedbackViewController> feedbackViewControllerProvider;

  /**
   * Same chain as the feedback fields, but the coordinator also draws on the user-scope
   * RemoveAdsChallengeDAO and UserDAO providers.
   */
  private Provider<RemoveAdsChallengeViewState> removeAdsChallengeViewStateProvider;

  private Provider<RemoveAdsChallengeCoordinator> removeAdsChallengeCoordinatorProvider;

  private Provider<RemoveAdsChallengeViewController> removeAdsChallengeViewControllerProvider;

  /**
   * Only Builder.build calls this, after the required modules and the UserComponent have been
   * checked; the assert runs only when the JVM has assertions enabled.
   */
  private DaggerMainComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for constructing the component; mainModule, entriesListModule and userComponent
   * must be set before build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider objects it is given at that moment,
   * so a field must be assigned before any later line passes it on. For example,
   * drawerModelProvider is set before drawerPresenterProvider is built from it. Passing a field
   * that is still null would hand null to a factory, and the shown factories assert that their
   * arguments are non-null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Plain delegating providers, with no DoubleCheck; whether repeated get() calls return the
    // same object depends entirely on the UserComponent.
    this.syncProvider = new SyncProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceInterfaceProvider(builder.userComponent);
    // DoubleCheck.provider makes the first get() call the factory and every later get() return
    // that same result, even when called from several threads.
    this.mainViewStateProvider =
        DoubleCheck.provider(MainModule_ViewStateFactory.create(builder.mainModule));
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.initialDataGeneratorProvider = new InitialDataGeneratorProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    this.subscriptionHandlerProvider = new SubscriptionHandlerProvider(builder.userComponent);
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    this.reminderSchedulerProvider = new ReminderSchedulerProvider(builder.userComponent);
    this.idGeneratorProvider = new IdGeneratorProvider(builder.userComponent);
    this.removeAdsChallengeDAOProvider = new RemoveAdsChallengeDAOProvider(builder.userComponent);
    this.userDAOProvider = new UserDAOProvider(builder.userComponent);
    this.userEntityProvider = new UserEntityProvider(builder.userComponent);
    // The coordinator receives thirteen providers rather than resolved values, so none of these
    // dependencies is fetched until the first getPresenter or inject call. It is memoized, so
    // later calls return the same coordinator.
    this.mainCoordinatorProvider =
        DoubleCheck.provider(
            MainModule_PresenterFactory.create(
                builder.mainModule,
                syncProvider,
                preferenceProvider,
                mainViewStateProvider,
                realmProvider,
                initialDataGeneratorProvider,
                schedulersProvider,
                subscriptionHandlerProvider,
                repositoriesProvider,
                reminderSchedulerProvider,
                idGeneratorProvider,
                removeAdsChallengeDAOProvider,
                userDAOProvider,
                userEntityProvider));
    // The app event relay and SharedPreferences are read only by the view controller injector
    // below.
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userComponent);
    this.sharedPreferencesProvider = new SharedPreferencesProvider(builder.userComponent);
    this.drawerModelProvider =
        DoubleCheck.provider(MainModule_DrawerModel$app_normalReleaseFactory.create(builder.mainModule));
    this.analyticsProvider = new AnalyticsProvider(builder.userComponent);
    // Built from the memoized drawerModelProvider, so the drawer presenter always receives the
    // module's single DrawerModel.
    this.drawerPresenterProvider =
        DoubleCheck.provider(
            MainModule_DrawerPresenter$app_normalReleaseFactory.create(
                builder.mainModule, drawerModelProvider, analyticsProvider));
    // The pager adapter and the five list adapters need only MainModule, and each is memoized
    // separately.
    this.pagerAdapterProvider =
        DoubleCheck.provider(MainModule_PagerAdapterFactory.create(builder.mainModule));
    this.tagsListAdapterProvider =
        DoubleCheck.provider(MainModule_TagsListAdapterFactory.create(builder.mainModule));
    this.categoriesListAdapterProvider =
        DoubleCheck.provider(MainModule_CategoriesListAdapterFactory.create(builder.mainModule));
    this.progressesAdapterProvider =
        DoubleCheck.provider(MainModule_ProgressesAdapter$app_normalReleaseFactory.create(builder.mainModule));
    this.peopleAdapterProvider =
        DoubleCheck.provider(MainModule_PeopleAdapter$app_normalReleaseFactory.create(builder.mainModule));
    this.activitiesAdapterProvider =
        DoubleCheck.provider(MainModule_ActivitiesAdapter$app_normalReleaseFactory.create(builder.mainModule));
    // The injector holds twelve providers and reads them on each inject call. Most are memoized,
    // so injecting twice yields the same coordinator and adapters. Preference, SharedPreferences
    // and the event relay are asked of the UserComponent again each time.
    this.viewControllerInjector =
        MainViewController_MembersInjector.create(
            mainCoordinatorProvider,
            mainViewStateProvider,
            appEventRelayProvider,
            preferenceProvider,
            sharedPreferencesProvider,
            drawerPresenterProvider,
            pagerAdapterProvider,
            tagsListAdapterProvider,
            categoriesListAdapterProvider,
            progressesAdapterProvider,
            peopleAdapterProvider,
            activitiesAdapterProvider);
    // Set before searchCoordinatorProvider, which takes it as an argument.
    this.searchViewStateProvider =
        DoubleCheck.provider(MainModule_SearchViewStateFactory.create(builder.mainModule));
    // More user-scope delegates, needed only by the entries list coordinator built below.
    this.entryRepositoryProvider = new EntryRepositoryProvider(builder.userComponent);
    this.photoRepositoryProvider = new PhotoRepositoryProvider(builder.userComponent);
    this.todoSectionRepositoryProvider = new TodoSectionRepositoryProvider(builder.userComponent);
    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userComponent);
    this.entriesListViewStateProvider =
        DoubleCheck.provider(EntriesListModule_EntriesListViewStateFactory.create(builder.entriesListModule));
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    // Takes ten providers beyond the module. Realm, schedulers, preference and repositories reuse
    // the delegate fields made earlier rather than new ones.
    this.entriesListCoordinatorProvider =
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
    // Must follow entriesListCoordinatorProvider, whose memoized instance the search coordinator
    // receives alongside the search view state.
    this.searchCoordinatorProvider =
        DoubleCheck.provider(
            MainModule_SearchPresenterFactory.create(
                builder.mainModule,
                entriesListCoordinatorProvider,
                searchViewStateProvider,
                realmProvider,
                schedulersProvider));
    // Shares the memoized coordinator and view state with the search coordinator's chain, plus the
    // user-scope photo storage.
    this.entriesListViewControllerProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListViewFactory.create(
                builder.entriesListModule,
                photoStorageProvider,
                entriesListCoordinatorProvider,
                entriesListViewStateProvider));
    // Builds from the feedback module, which build() creates itself if none was supplied.
    this.feedbackViewStateProvider =
        DoubleCheck.provider(FeedbackModule_ViewStateFactory.create(builder.feedbackModule));
    // Depends on the feedback view state and on user-scope realm, schedulers and preference, all
    // of which are already assigned.
    this.feedbackCoordinatorProvider =
        DoubleCheck.provider(
            FeedbackModule_CoordinatorFactory.create(
                builder.feedbackModule,
                feedbackViewStateProvider,
                realmProvider,
                schedulersProvider,
                preferenceProvider));
    this.feedbackViewControllerProvider =
        DoubleCheck.provider(
            FeedbackModule_ViewControllerFactory.create(
                builder.feedbackModule,
                feedbackCoordinatorProvider,
                feedbackViewStateProvider));
    // The remove-ads chain comes last; its coordinator reuses removeAdsChallengeDAOProvider and
    // userDAOProvider from the main coordinator's set.
    this.removeAdsChallengeViewStateProvider =
        DoubleCheck.provider(
            RemoveAdsChallengeModule_ViewStateFactory.create(builder.removeAdsChallengeModule));
    this.removeAdsChallengeCoordinatorProvider =
        DoubleCheck.provider(
            RemoveAdsChallengeModule_CoordinatorFactory.create(
                builder.removeAdsChallengeModule,
                removeAdsChallengeViewStateProvider,
                removeAdsChallengeDAOProvider,
                userDAOProvider,
                realmProvider,
                schedulersProvider,
                preferenceProvider));
    this.removeAdsChallengeViewControllerProvider =
        DoubleCheck.provider(
            RemoveAdsChallengeModule_ViewControllerFactory.create(
                builder.removeAdsChallengeModule,
                removeAdsChallengeCoordinatorProvider,
                removeAdsChallengeViewStateProvider));
  }

  /**
   * Returns the memoized coordinator, so every call yields the same instance.
   */
  @Override
  public MainCoordinator getPresenter() {
    return mainCoordinatorProvider.get();
  }

  @Override
  public void inject(MainViewController view) {
    viewControllerInjector.injectMembers(view);
  }

  @Override
  public SearchViewState searchViewState() {
    return searchViewStateProvider.get();
  }

  @Override
  public SearchCoordinator searchCoordinator() {
    return searchCoordinatorProvider.get();
  }

  @Override
  public EntriesListViewController entriesListViewController() {
    return entriesListViewControllerProvider.get();
  }

  /**
   * The accessor's name differs from what it returns: the result is the memoized
   * FeedbackViewController.
   */
  @Override
  public FeedbackViewController reviewRequestViewController() {
    return feedbackViewControllerProvider.get();
  }

  @Override
  public RemoveAdsChallengeViewController removeAdsChallengeViewController() {
    return removeAdsChallengeViewControllerProvider.get();
  }

  /**
   * Holds the inputs for one component; build() reads these fields directly through the
   * constructor and initialize.
   */
  public static final class Builder {
    private MainModule mainModule;

    private EntriesListModule entriesListModule;

    private FeedbackModule feedbackModule;

    private RemoveAdsChallengeModule removeAdsChallengeModule;

    private UserComponent userComponent;

    private Builder() {  
    }

    /**
     * The three required inputs are checked in the order mainModule, entriesListModule,
     * userComponent, so the exception names the first one missing. For example, with both
     * mainModule and userComponent unset, the message names MainModule. Feedback and remove-ads
     * modules fall back to fresh no-argument instances.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (entriesListModule == null) {
        throw new IllegalStateException(EntriesListModule.class.getCanonicalName() + " must be set");
      }
      if (feedbackModule == null) {
        this.feedbackModule = new FeedbackModule();
      }
      if (removeAdsChallengeModule == null) {
        this.removeAdsChallengeModule = new RemoveAdsChallengeModule();
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a required field can be
     * unset but never explicitly null; calling a setter twice keeps the later module.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder entriesListModule(EntriesListModule entriesListModule) {
      this.entriesListModule = Preconditions.checkNotNull(entriesListModule);
      return this;
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder removeAdsChallengeModule(RemoveAdsChallengeModule removeAdsChallengeModule) {
      this.removeAdsChallengeModule = Preconditions.checkNotNull(removeAdsChallengeModule);
      return this;
    }

    /**
     * The component these nested providers delegate to; it is required by build().
     */
    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Pattern shared by every nested provider: it keeps the UserComponent and calls one of its
   * methods on each get(). A null result throws NullPointerException with the message shown,
   * instead of passing null into a factory.
   */
  private static class SyncProvider implements Provider<Sync> {
    private final UserComponent userComponent;

    SyncProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Sync get() {
      return Preconditions.checkNotNull(
          userComponent.sync(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceInterfaceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceInterfaceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Not memoized, so each coordinator built later receives whatever realm() returns at the moment
   * that coordinator is first created.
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

  private static class InitialDataGeneratorProvider implements Provider<InitialDataGenerator> {
    private final UserComponent userComponent;

    InitialDataGeneratorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public InitialDataGenerator get() {
      return Preconditions.checkNotNull(
          userComponent.initialDataGenerator(),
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

  private static class SubscriptionHandlerProvider implements Provider<SubscriptionHandler> {
    private final UserComponent userComponent;

    SubscriptionHandlerProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SubscriptionHandler get() {
      return Preconditions.checkNotNull(
          userComponent.subscriptionHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserComponent userComponent;

    RepositoriesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    /**
     * Delegates to repositoryProvider(), whose name differs from the Repositories type it returns.
     */
    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          userComponent.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ReminderSchedulerProvider implements Provider<ReminderScheduler> {
    private final UserComponent userComponent;

    ReminderSchedulerProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ReminderScheduler get() {
      return Preconditions.checkNotNull(
          userComponent.reminderScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IdGeneratorProvider implements Provider<IdGenerator> {
    private final UserComponent userComponent;

    IdGeneratorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IdGenerator get() {
      return Preconditions.checkNotNull(
          userComponent.idGenerator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RemoveAdsChallengeDAOProvider implements Provider<RemoveAdsChallengeDAO> {
    private final UserComponent userComponent;

    RemoveAdsChallengeDAOProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public RemoveAdsChallengeDAO get() {
      return Preconditions.checkNotNull(
          userComponent.removeAdsChallengeDAO(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserDAOProvider implements Provider<UserDAO> {
    private final UserComponent userComponent;

    UserDAOProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public UserDAO get() {
      return Preconditions.checkNotNull(
          userComponent.userDAO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserEntityProvider implements Provider<UserEntity> {
    private final UserComponent userComponent;

    UserEntityProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public UserEntity get() {
      return Preconditions.checkNotNull(
          userComponent.userEntity(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventRelayProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      // Delegates to appEvent(); the relay it returns is what the view controller injector
      // receives.
      return Preconditions.checkNotNull(
          userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final UserComponent userComponent;

    SharedPreferencesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SharedPreferences get() {
      // Delegates to shared(); only the main view controller injector uses this provider.
      return Preconditions.checkNotNull(
          userComponent.shared(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements Provider<Analytics> {
    private final UserComponent userComponent;

    AnalyticsProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Analytics get() {
      // Delegates to analyticsManager(); the drawer presenter factory is its only consumer.
      return Preconditions.checkNotNull(
          userComponent.analyticsManager(),
          "Cannot return null from a non-@Nullable component method");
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

  private static class PhotoRepositoryProvider implements Provider<PhotoRepository> {
    private final UserComponent userComponent;

    PhotoRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoRepository get() {
      return Preconditions.checkNotNull(
          userComponent.photoRepository(), "Cannot return null from a non-@Nullable component method");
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
          userComponent.todoSectionRepository(),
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
          userComponent.photosDownloader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the entries list coordinator and its view controller, each calling photoStorage()
   * separately.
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
}
