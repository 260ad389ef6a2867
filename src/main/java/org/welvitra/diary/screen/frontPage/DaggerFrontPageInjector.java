package org.welvitra.diary.screen.frontPage;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.RecentPhotosProviderImpl;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PhotosDownloader;
import org.welvitra.diary.appcore.component.Preference;
import org.welvitra.diary.appcore.component.ReminderScheduler;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator;
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewState;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState;
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewState;
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageCoordinator;
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.QuickEntryModule;
import org.welvitra.diary.dagger2.activity.QuickEntryModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.QuickEntryModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.QuickEntryModule_ViewStateFactory;
import org.welvitra.diary.dagger2.activity.TimelineModule;
import org.welvitra.diary.dagger2.activity.TimelineModule_TimelineCoordinator$app_normalReleaseFactory;
import org.welvitra.diary.dagger2.activity.TimelineModule_TimelineViewControllerFactory;
import org.welvitra.diary.dagger2.activity.TimelineModule_TimelineViewStateFactory;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.quickEntry.QuickEntryViewController;
import org.welvitra.diary.feature.timeline.TimelineViewController;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController;

public final class DaggerFrontPageInjector implements FrontPageInjector {
  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<Preference> preferenceProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<Repositories> repositoriesProvider;

  /**
   * Memoized, so the TimelineCoordinator and the TimelineViewController built from it receive the
   * same TimelineViewState instance.
   */
  private Provider<TimelineViewState> timelineViewStateProvider;

  private Provider<TimelineCoordinator> timelineCoordinatorProvider;

  private Provider<UserDAO> userDaoProvider;

  private Provider<RecentPhotosProviderImpl> recentPhotosProviderProvider;

  private Provider<ReminderScheduler> reminderSchedulerProvider;

  private Provider<QuickEntryViewState> quickEntryViewStateProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<QuickEntryCoordinator> quickEntryCoordinatorProvider;

  private Provider<TodosOfTheDayViewState> todosOfTheDayViewStateProvider;

  private Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider;

  /**
   * Memoized and passed both to the presenter factory and to the members injector, so the
   * coordinator and the FrontPageViewController share one FrontPageViewState.
   */
  private Provider<FrontPageViewState> frontPageViewStateProvider;

  /**
   * Supplies the FrontPageCoordinator; memoized, so getCoordinator and inject hand out the same
   * instance.
   */
  private Provider<FrontPageCoordinator> frontPagePresenterProvider;

  private Provider<TimelineViewController> timelineViewControllerProvider;

  private Provider<QuickEntryViewController> quickEntryViewControllerProvider;

  private Provider<TodosOfTheDayViewController> todosOfTheDayViewControllerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Sets the view controller's fields from the providers above, which is why it is assigned last.
   */
  private MembersInjector<FrontPageViewController> frontPageViewControllerMembersInjector;

  /**
   * build() passes itself here, so builder is not null on that path; the assert is checked only
   * when Java assertions are enabled.
   */
  private DaggerFrontPageInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field must be assigned before it is passed to another factory, because create()
   * receives the field's current value, and a field used before its own assignment would pass
   * null. For example, timelineCoordinatorProvider comes after its six inputs: preference, photos
   * downloader, timeline view state, schedulers, photo storage and repositories.
   */
  private void initialize(final Builder builder) {

    // Each user-scope Factory copies builder.userScopeInjector when the Factory is created and
    // asks it again on every get(), with no caching here. A null answer makes
    // Preconditions.checkNotNull throw a NullPointerException carrying the message below.
    this.preferenceProvider =
        new Factory<Preference>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public Preference get() {
            return Preconditions.checkNotNull(
                userScopeInjector.preference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.photosDownloaderProvider =
        new Factory<PhotosDownloader>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public PhotosDownloader get() {
            return Preconditions.checkNotNull(
                userScopeInjector.photosDownloader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck wraps the module factory, so the first get() creates the view state and every
    // later get() returns that same object.
    this.timelineViewStateProvider =
        DoubleCheck.provider(
            TimelineModule_TimelineViewStateFactory.create(builder.timelineModule));

    this.schedulersProvider =
        new Factory<Schedulers>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public Schedulers get() {
            return Preconditions.checkNotNull(
                userScopeInjector.schedulers(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.photoStorageProvider =
        new Factory<PhotoStorage>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public PhotoStorage get() {
            return Preconditions.checkNotNull(
                userScopeInjector.photoStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoriesProvider =
        new Factory<Repositories>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public Repositories get() {
            return Preconditions.checkNotNull(
                userScopeInjector.repositoryProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs its six input providers assigned above. DoubleCheck makes the coordinator a single
    // instance that both the front page presenter and the timeline view controller receive.
    this.timelineCoordinatorProvider =
        DoubleCheck.provider(
            TimelineModule_TimelineCoordinator$app_normalReleaseFactory.create(
                builder.timelineModule,
                preferenceProvider,
                photosDownloaderProvider,
                timelineViewStateProvider,
                schedulersProvider,
                photoStorageProvider,
                repositoriesProvider));

    this.recentPhotosProviderProvider =
        new Factory<RecentPhotosProviderImpl>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public RecentPhotosProviderImpl get() {
            return Preconditions.checkNotNull(
                userScopeInjector.recentPhotosProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.quickEntryViewStateProvider =
        DoubleCheck.provider(QuickEntryModule_ViewStateFactory.create(builder.quickEntryModule));

    this.permissionHelperProvider =
        new Factory<PermissionHelper>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public PermissionHelper get() {
            return Preconditions.checkNotNull(
                userScopeInjector.permissionHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reuses repositoriesProvider and permissionHelperProvider from the timeline and user-scope
    // wiring. The permission helper provider is a plain Factory, so each of its get() calls asks
    // the user scope again.
    this.quickEntryCoordinatorProvider =
        DoubleCheck.provider(
            QuickEntryModule_CoordinatorFactory.create(
                builder.quickEntryModule,
                recentPhotosProviderProvider,
                quickEntryViewStateProvider,
                repositoriesProvider,
                permissionHelperProvider));

    this.todosOfTheDayViewStateProvider =
        DoubleCheck.provider(
            TodosOfTheDayModule_ViewStateFactory.create(builder.todosOfTheDayModule));

    this.reminderSchedulerProvider =
        new Factory<ReminderScheduler>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public ReminderScheduler get() {
            return Preconditions.checkNotNull(
                userScopeInjector.reminderScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userDaoProvider =
        new Factory<UserDAO>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public UserDAO get() {
            return Preconditions.checkNotNull(
                userScopeInjector.userDAO(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.todosOfTheDayCoordinatorProvider =
        DoubleCheck.provider(
            TodosOfTheDayModule_CoordinatorFactory.create(
                builder.todosOfTheDayModule,
                todosOfTheDayViewStateProvider,
                schedulersProvider,
                repositoriesProvider,
                photoStorageProvider,
                reminderSchedulerProvider,
                userDaoProvider));

    this.frontPageViewStateProvider =
        DoubleCheck.provider(FrontPageModule_ViewStateFactory.create(builder.frontPageModule));

    this.frontPagePresenterProvider =
        DoubleCheck.provider(
            FrontPageModule_PresenterFactory.create(
                builder.frontPageModule,
                timelineCoordinatorProvider,
                quickEntryCoordinatorProvider,
                todosOfTheDayCoordinatorProvider,
                frontPageViewStateProvider,
                recentPhotosProviderProvider,
                permissionHelperProvider));

    // Feature view controllers are memoized and built from the same coordinator and view state
    // instances as the coordinators above, so the controller and coordinator of one feature share
    // state.
    this.timelineViewControllerProvider =
        DoubleCheck.provider(
            TimelineModule_TimelineViewControllerFactory.create(
                builder.timelineModule,
                photoStorageProvider,
                timelineCoordinatorProvider,
                timelineViewStateProvider));

    this.quickEntryViewControllerProvider =
        DoubleCheck.provider(
            QuickEntryModule_ViewControllerFactory.create(
                builder.quickEntryModule,
                quickEntryCoordinatorProvider,
                quickEntryViewStateProvider));

    this.todosOfTheDayViewControllerProvider =
        DoubleCheck.provider(
            TodosOfTheDayModule_ViewControllerFactory.create(
                builder.todosOfTheDayModule,
                todosOfTheDayCoordinatorProvider,
                todosOfTheDayViewStateProvider));

    // Used only by the members injector below, to fill the view controller's shared field.
    this.sharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final UserScopeInjector userScopeInjector = builder.userScopeInjector;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(
                userScopeInjector.shared(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes seven providers assigned earlier; it stores them now and resolves them on each inject
    // call.
    this.frontPageViewControllerMembersInjector =
        FrontPageViewController_MembersInjector.create(
            frontPagePresenterProvider,
            frontPageViewStateProvider,
            quickEntryViewControllerProvider,
            timelineViewControllerProvider,
            todosOfTheDayViewControllerProvider,
            permissionHelperProvider,
            sharedPreferencesProvider);
  }

  /**
   * Returns the memoized presenter. The first call builds the whole coordinator chain, and later
   * calls and inject() reuse that same FrontPageCoordinator.
   */
  @Override
  public FrontPageCoordinator getCoordinator() {
    return frontPagePresenterProvider.get();
  }

  /**
   * Fills the given controller's fields; passing null makes the members injector throw a
   * NullPointerException. Injecting two controllers gives both the same memoized coordinator, view
   * state and feature controllers.
   */
  @Override
  public void inject(FrontPageViewController frontPageViewController) {
    frontPageViewControllerMembersInjector.injectMembers(frontPageViewController);
  }

  /**
   * Collects the modules and the parent user-scope injector. Each setter rejects null at once and
   * returns the builder for chaining, and a second call to the same setter replaces the earlier
   * value.
   */
  public static final class Builder {
    private FrontPageModule frontPageModule;

    private TimelineModule timelineModule;

    private QuickEntryModule quickEntryModule;

    private TodosOfTheDayModule todosOfTheDayModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public FrontPageInjector build() {
      if (timelineModule == null) {
        throw new IllegalStateException(TimelineModule.class.getCanonicalName() + " must be set");
      }
      if (quickEntryModule == null) {
        this.quickEntryModule = new QuickEntryModule();
      }
      if (todosOfTheDayModule == null) {
        throw new IllegalStateException(
            TodosOfTheDayModule.class.getCanonicalName() + " must be set");
      }
      if (frontPageModule == null) {
        this.frontPageModule = new FrontPageModule();
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerFrontPageInjector(this);
    }

    public Builder frontPageModule(FrontPageModule frontPageModule) {
      this.frontPageModule = Preconditions.checkNotNull(frontPageModule);
      return this;
    }

    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder timelineModule(TimelineModule timelineModule) {
      this.timelineModule = Preconditions.checkNotNull(timelineModule);
      return this;
    }

    public Builder quickEntryModule(QuickEntryModule quickEntryModule) {
      this.quickEntryModule = Preconditions.checkNotNull(quickEntryModule);
      return this;
    }

    public Builder todosOfTheDayModule(TodosOfTheDayModule todosOfTheDayModule) {
      this.todosOfTheDayModule = Preconditions.checkNotNull(todosOfTheDayModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }
}
