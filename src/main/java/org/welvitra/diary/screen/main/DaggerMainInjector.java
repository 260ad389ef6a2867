/*
 * Builds the object graph for the main screen by combining three local modules with services taken
 * from a user-scope component. It hands out the main coordinator and the feedback and remove-ads
 * view controllers, and it fills MainViewController's fields. Builder collects the modules and the
 * UserScopeInjector, and build() runs initialize() once. initialize() wires every Provider field
 * but creates no object. Objects are made only when a public method calls get(). Module-backed
 * bindings are wrapped in DoubleCheck, so each is made once per injector and then shared, while
 * user-scope bindings go back to UserScopeInjector on every request.
 */
package org.welvitra.diary.screen.main;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.Analytics;
import org.welvitra.diary.appcore.component.Connectivity;
import org.welvitra.diary.appcore.component.Environment;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.ReminderScheduler;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler;
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator;
import org.welvitra.diary.appcore.component.sync.JobScheduler;
import org.welvitra.diary.appcore.component.sync.Sync;
import org.welvitra.diary.appcore.component.sync.UserEntity;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.removeAdsChallenge.OldRemoveAdsChallengeDAO;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackCoordinator;
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackViewState;
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeCoordinator;
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewState;
import org.welvitra.diary.appcore.presentation.screen.main.MainCoordinator;
import org.welvitra.diary.appcore.presentation.screen.main.MainViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.FeedbackModule;
import org.welvitra.diary.dagger2.activity.FeedbackModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.FeedbackModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.FeedbackModule_ViewStateFactory;
import org.welvitra.diary.dagger2.activity.RemoveAdsChallengeModule;
import org.welvitra.diary.dagger2.activity.RemoveAdsChallengeModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.RemoveAdsChallengeModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.RemoveAdsChallengeModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.feedback.FeedbackViewController;
import org.welvitra.diary.feature.removeAdsChallenge.RemoveAdsChallengeViewController;
import org.welvitra.diary.screen.drawer.DrawerCoordinator;
import org.welvitra.diary.screen.drawer.DrawerViewController;
import org.welvitra.diary.screen.drawer.DrawerViewState;

public final class DaggerMainInjector implements MainInjector {
  /**
   * User-scope providers, such as this one, forward each request to UserScopeInjector and keep
   * nothing; whether two requests give the same object is decided by that component, not here.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<BoxStore> boxStoreProvider;

  private Provider<Connectivity> connectivityProvider;

  private Provider<Environment> environmentProvider;

  private Provider<InitialDataGenerator> initialDataGeneratorProvider;

  private Provider<JobScheduler> jobSchedulerProvider;

  /**
   * Memoized through DoubleCheck, so getCoordinator() and MainViewController injection both
   * receive the one coordinator built on first use.
   */
  private Provider<MainCoordinator> mainCoordinatorProvider;

  /**
   * Holds the seven providers MainViewController needs and reads them only when inject() is
   * called, not when it is created.
   */
  private MembersInjector<MainViewController> mainViewControllerMembersInjector;

  /**
   * Shared view state: the same memoized instance is passed into the coordinator factory and into
   * MainViewController injection, so both work on one object.
   */
  private Provider<MainViewState> mainViewStateProvider;

  private Provider<OldRemoveAdsChallengeDAO> oldRemoveAdsChallengeDAOProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<ReminderScheduler> reminderSchedulerProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<Sync> syncProvider;

  private Provider<UserDAO> userDAOProvider;

  private Provider<UserEntity> userEntityProvider;

  /**
   * The relay is passed through from the user scope untouched; this injector adds no caching of
   * its own.
   */
  private Provider<PublishRelay<AppEvent>> appEventProvider;

  /**
   * Memoized, so every MainViewController injected by this injector gets the same pager adapter
   * instance.
   */
  private Provider<SectionsPagerAdapter> pagerAdapterProvider;

  private Provider<FeedbackViewController> feedbackViewControllerProvider;

  private Provider<RemoveAdsChallengeViewController> removeAdsChallengeViewControllerProvider;

  private Provider<SubscriptionHandler> subscriptionHandlerProvider;

  /**
   * Memoized drawer controller, built from the memoized drawer coordinator and drawer view state.
   */
  private Provider<DrawerViewController> drawerViewControllerProvider;

  /**
   * SharedPreferences taken from the user scope; only MainViewController injection uses it.
   */
  private Provider<SharedPreferences> sharedProvider;

  private Provider<DrawerViewState> drawerViewStateProvider;

  private Provider<DrawerCoordinator> drawerCoordinatorProvider;

  /**
   * Memoized so the feedback coordinator and feedback view controller are given the same view
   * state object.
   */
  private Provider<FeedbackViewState> feedbackViewStateProvider;

  private Provider<FeedbackCoordinator> feedbackCoordinatorProvider;

  /**
   * Memoized so the remove-ads coordinator and view controller are given the same view state
   * object.
   */
  private Provider<RemoveAdsChallengeViewState> removeAdsChallengeViewStateProvider;

  private Provider<RemoveAdsChallengeCoordinator> removeAdsChallengeCoordinatorProvider;

  /**
   * Used only by the feedback and remove-ads coordinators.
   */
  private Provider<Schedulers> schedulersProvider;

  /**
   * Reached only through Builder.build(), which has already checked that the required modules are
   * present; the assert runs only when Java assertions are enabled.
   */
  private DaggerMainInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers chain setters on the returned Builder and finish with build(); the Builder constructor
   * is private, so this is the only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every Provider field in dependency order. A factory copies the provider references it
   * is given at creation, so each provider must be assigned on an earlier line than any factory
   * that takes it; otherwise that factory would keep null. For example, schedulersProvider is set
   * just before feedbackCoordinatorProvider, which needs it. No object is built here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These user-scope providers come first because the coordinator factory below takes fifteen of
    // them; each only stores builder.userScopeInjector.
    this.syncProvider = new SyncProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    // DoubleCheck turns the module's view-state factory into a single instance for each injector;
    // the first get() calls MainModule.viewState() and later calls return the stored result.
    this.mainViewStateProvider = DoubleCheck.provider(MainModule_ViewStateFactory.create(builder.mainModule));
    this.initialDataGeneratorProvider = new InitialDataGeneratorProvider(builder.userScopeInjector);
    this.subscriptionHandlerProvider = new SubscriptionHandlerProvider(builder.userScopeInjector);
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userScopeInjector);
    this.userDAOProvider = new UserDAOProvider(builder.userScopeInjector);
    this.oldRemoveAdsChallengeDAOProvider = new OldRemoveAdsChallengeDAOProvider(builder.userScopeInjector);
    this.userEntityProvider = new UserEntityProvider(builder.userScopeInjector);
    this.analyticsProvider = new AnalyticsProvider(builder.userScopeInjector);
    this.boxStoreProvider = new BoxStoreProvider(builder.userScopeInjector);
    this.environmentProvider = new EnvironmentProvider(builder.userScopeInjector);
    this.connectivityProvider = new ConnectivityProvider(builder.userScopeInjector);
    this.jobSchedulerProvider = new JobSchedulerProvider(builder.userScopeInjector);
    this.reminderSchedulerProvider = new ReminderSchedulerProvider(builder.userScopeInjector);
    // The coordinator factory takes sixteen providers, and every one must already be assigned. On
    // the first getCoordinator() each provider is read once and module.presenter runs once; after
    // that DoubleCheck returns the stored coordinator with no further calls.
    this.mainCoordinatorProvider = DoubleCheck.provider(MainModule_PresenterFactory.create(builder.mainModule, syncProvider, preferenceEditorProvider, mainViewStateProvider, initialDataGeneratorProvider, subscriptionHandlerProvider, repositoriesProvider, photoStorageProvider, userDAOProvider, oldRemoveAdsChallengeDAOProvider, userEntityProvider, analyticsProvider, boxStoreProvider, environmentProvider, connectivityProvider, jobSchedulerProvider, reminderSchedulerProvider));
    // The app event relay and shared preferences are needed only for MainViewController injection,
    // so they are wired just before it.
    this.appEventProvider = new AppEventProvider(builder.userScopeInjector);
    this.sharedProvider = new SharedProvider(builder.userScopeInjector);
    this.pagerAdapterProvider = DoubleCheck.provider(MainModule_PagerAdapterFactory.create(builder.mainModule));
    // The drawer view state is memoized before the drawer coordinator and controller are wired, so
    // both of them receive the same DrawerViewState.
    this.drawerViewStateProvider = DoubleCheck.provider(MainModule_DrawerViewStateFactory.create(builder.mainModule));
    // The drawer coordinator reuses the repositories provider already wired for the main
    // coordinator.
    this.drawerCoordinatorProvider = DoubleCheck.provider(MainModule_DrawerCoordinatorFactory.create(builder.mainModule, drawerViewStateProvider, repositoriesProvider));
    // Because drawerCoordinatorProvider is memoized, the drawer controller gets the same
    // coordinator instance on every build.
    this.drawerViewControllerProvider = DoubleCheck.provider(MainModule_DrawerViewControllerFactory.create(builder.mainModule, drawerCoordinatorProvider, drawerViewStateProvider));
    // The coordinator provider is memoized, so the coordinator injected into MainViewController is
    // the same object that getCoordinator() returns.
    this.mainViewControllerMembersInjector = MainViewController_MembersInjector.create(mainCoordinatorProvider, mainViewStateProvider, appEventProvider, preferenceEditorProvider, sharedProvider, pagerAdapterProvider, drawerViewControllerProvider);
    this.feedbackViewStateProvider = DoubleCheck.provider(FeedbackModule_ViewStateFactory.create(builder.feedbackModule));
    // Assigned only here because just the two coordinators below use it; it must stay above both
    // of them.
    this.schedulersProvider = new SchedulersProvider(builder.userScopeInjector);
    // The feedback coordinator shares preferenceEditorProvider with the main coordinator and
    // MainViewController, so four consumers read from it in total.
    this.feedbackCoordinatorProvider = DoubleCheck.provider(FeedbackModule_CoordinatorFactory.create(builder.feedbackModule, feedbackViewStateProvider, schedulersProvider, preferenceEditorProvider));
    this.feedbackViewControllerProvider = DoubleCheck.provider(FeedbackModule_ViewControllerFactory.create(builder.feedbackModule, feedbackCoordinatorProvider, feedbackViewStateProvider));
    this.removeAdsChallengeViewStateProvider = DoubleCheck.provider(RemoveAdsChallengeModule_ViewStateFactory.create(builder.removeAdsChallengeModule));
    // The remove-ads coordinator reuses userDAOProvider from the main chain, along with the
    // schedulers and preference editor providers.
    this.removeAdsChallengeCoordinatorProvider = DoubleCheck.provider(RemoveAdsChallengeModule_CoordinatorFactory.create(builder.removeAdsChallengeModule, removeAdsChallengeViewStateProvider, userDAOProvider, schedulersProvider, preferenceEditorProvider));
    this.removeAdsChallengeViewControllerProvider = DoubleCheck.provider(RemoveAdsChallengeModule_ViewControllerFactory.create(builder.removeAdsChallengeModule, removeAdsChallengeCoordinatorProvider, removeAdsChallengeViewStateProvider));
  }

  /**
   * Returns the same MainCoordinator on every call to this injector; the first call also builds
   * the memoized MainViewState it depends on.
   */
  @Override
  public MainCoordinator getCoordinator() {
    return mainCoordinatorProvider.get();
  }

  /**
   * A second MainViewController injected here receives the same memoized coordinator, view state,
   * pager adapter and drawer controller. It still gets new user-scope lookups for the relay,
   * preference editor and SharedPreferences.
   */
  @Override
  public void inject(MainViewController mainViewController) {
    mainViewControllerMembersInjector.injectMembers(mainViewController);
  }

  /**
   * Despite the method name, this returns the injector's single FeedbackViewController; its
   * coordinator and view state are built on the first call.
   */
  @Override
  public FeedbackViewController reviewRequestViewController() {
    return feedbackViewControllerProvider.get();
  }

  /**
   * Returns the injector's single RemoveAdsChallengeViewController; the first call builds its view
   * state and coordinator.
   */
  @Override
  public RemoveAdsChallengeViewController removeAdsChallengeViewController() {
    return removeAdsChallengeViewControllerProvider.get();
  }

  /**
   * Each setter rejects null with a NullPointerException and overwrites any earlier value, so the
   * last call wins.
   */
  public static final class Builder {
    private MainModule mainModule;

    private FeedbackModule feedbackModule;

    private RemoveAdsChallengeModule removeAdsChallengeModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {
    }

    /**
     * mainModule and userScopeInjector are required, and build() throws IllegalStateException if
     * either is missing. The checks run in order, so when both are missing only mainModule is
     * reported.
     */
    public MainInjector build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      // The feedback and remove-ads modules are optional and fall back to fresh instances made
      // with their no-argument constructors.
      if (feedbackModule == null) {
        this.feedbackModule = new FeedbackModule();
      }
      if (removeAdsChallengeModule == null) {
        this.removeAdsChallengeModule = new RemoveAdsChallengeModule();
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainInjector(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // The argument is still checked for null even though it is then discarded.
      Preconditions.checkNotNull(activityScopeModule);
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

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Each nested provider keeps the builder's UserScopeInjector and forwards get() to one of its
   * methods. A null result raises NullPointerException with the message shown instead of passing
   * null on into a factory or a field.
   */
  private static class SyncProvider implements Provider<Sync> {
    private final UserScopeInjector userScopeInjector;

    SyncProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Sync get() {
      return Preconditions.checkNotNull(userScopeInjector.sync(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds four consumers: the main coordinator, MainViewController, and the feedback and
   * remove-ads coordinators.
   */
  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector userScopeInjector;

    PreferenceEditorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(userScopeInjector.preferenceEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InitialDataGeneratorProvider implements Provider<InitialDataGenerator> {
    private final UserScopeInjector userScopeInjector;

    InitialDataGeneratorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public InitialDataGenerator get() {
      return Preconditions.checkNotNull(userScopeInjector.initialDataGenerator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SubscriptionHandlerProvider implements Provider<SubscriptionHandler> {
    private final UserScopeInjector userScopeInjector;

    SubscriptionHandlerProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public SubscriptionHandler get() {
      return Preconditions.checkNotNull(userScopeInjector.subscriptionHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to userScopeInjector.repositoryProvider(); both the main and drawer coordinator
   * factories read from it.
   */
  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoriesProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(userScopeInjector.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserScopeInjector userScopeInjector;

    PhotoStorageProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PhotoStorage get() {
      return Preconditions.checkNotNull(userScopeInjector.photoStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both the main coordinator and the remove-ads coordinator.
   */
  private static class UserDAOProvider implements Provider<UserDAO> {
    private final UserScopeInjector userScopeInjector;

    UserDAOProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public UserDAO get() {
      return Preconditions.checkNotNull(userScopeInjector.userDAO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to removeAdsChallengeDAO() on the user scope; only the main coordinator consumes it.
   */
  private static class OldRemoveAdsChallengeDAOProvider implements Provider<OldRemoveAdsChallengeDAO> {
    private final UserScopeInjector userScopeInjector;

    OldRemoveAdsChallengeDAOProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public OldRemoveAdsChallengeDAO get() {
      return Preconditions.checkNotNull(userScopeInjector.removeAdsChallengeDAO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserEntityProvider implements Provider<UserEntity> {
    private final UserScopeInjector userScopeInjector;

    UserEntityProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public UserEntity get() {
      return Preconditions.checkNotNull(userScopeInjector.userEntity(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements Provider<Analytics> {
    private final UserScopeInjector userScopeInjector;

    AnalyticsProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNull(userScopeInjector.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BoxStoreProvider implements Provider<BoxStore> {
    private final UserScopeInjector userScopeInjector;

    BoxStoreProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public BoxStore get() {
      return Preconditions.checkNotNull(userScopeInjector.boxStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EnvironmentProvider implements Provider<Environment> {
    private final UserScopeInjector userScopeInjector;

    EnvironmentProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Environment get() {
      return Preconditions.checkNotNull(userScopeInjector.environment(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConnectivityProvider implements Provider<Connectivity> {
    private final UserScopeInjector userScopeInjector;

    ConnectivityProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Connectivity get() {
      return Preconditions.checkNotNull(userScopeInjector.connectivity(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class JobSchedulerProvider implements Provider<JobScheduler> {
    private final UserScopeInjector userScopeInjector;

    JobSchedulerProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public JobScheduler get() {
      return Preconditions.checkNotNull(userScopeInjector.jobScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ReminderSchedulerProvider implements Provider<ReminderScheduler> {
    private final UserScopeInjector userScopeInjector;

    ReminderSchedulerProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public ReminderScheduler get() {
      return Preconditions.checkNotNull(userScopeInjector.reminderScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the PublishRelay of AppEvent that MainViewController receives; whatever appEvent()
   * returns is handed over unchanged.
   */
  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(userScopeInjector.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to userScopeInjector.shared() for the SharedPreferences injected into
   * MainViewController.
   */
  private static class SharedProvider implements Provider<SharedPreferences> {
    private final UserScopeInjector userScopeInjector;

    SharedProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(userScopeInjector.shared(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserScopeInjector userScopeInjector;

    SchedulersProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(userScopeInjector.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
