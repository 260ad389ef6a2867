package org.welvitra.diary.screen.calendar;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PhotosDownloader;
import org.welvitra.diary.appcore.component.Preference;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.ReminderScheduler;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState;
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewState;
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarCoordinator;
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.TimelineModule;
import org.welvitra.diary.dagger2.activity.TimelineModule_TimelineCoordinator$app_normalReleaseFactory;
import org.welvitra.diary.dagger2.activity.TimelineModule_TimelineViewControllerFactory;
import org.welvitra.diary.dagger2.activity.TimelineModule_TimelineViewStateFactory;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.timeline.TimelineViewController;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController;

public final class DaggerCalendarInjector implements CalendarInjector {
  /**
   * Cached view state shared by the calendar coordinator and the injected activity.
   */
  private Provider<CalendarViewState> viewStateProvider;

  private Provider<Preference> preferenceProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<TimelineViewState> timelineViewStateProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<TimelineCoordinator> timelineCoordinatorProvider;

  private Provider<TodosOfTheDayViewState> todosOfTheDayViewStateProvider;

  private Provider<ReminderScheduler> reminderSchedulerProvider;

  private Provider<UserDAO> userDaoProvider;

  private Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider;

  private Provider<CalendarCoordinator> calendarCoordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<TimelineViewController> timelineViewControllerProvider;

  private Provider<TodosOfTheDayViewController> todosOfTheDayViewControllerProvider;

  /**
   * Root of the graph; it is built last in initialize() because it needs every Provider above it.
   */
  private MembersInjector<CalendarViewController> membersInjector;

  private DaggerCalendarInjector(Builder builder) {
    assert builder != null;
    // All Providers are wired here once, and the Builder has already rejected any missing module
    // before this point.
    initialize(builder);
  }

  /**
   * Callers set all four inputs on the Builder, then call build(); activityScopeModule is
   * optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first result, so the coordinator factory and the members injector both
    // get one CalendarViewState.
    this.viewStateProvider =
        DoubleCheck.provider(CalendarModule_ViewStateFactory.create(builder.calendarModule));
    // Bridges to the parent injector without caching; each get() calls injector.preference()
    // again.
    this.preferenceProvider = new PreferenceProvider(builder.userScopeInjector);
    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userScopeInjector);
    this.timelineViewStateProvider =
        DoubleCheck.provider(TimelineModule_TimelineViewStateFactory.create(builder.timelineModule));
    this.schedulersProvider = new SchedulersProvider(builder.userScopeInjector);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userScopeInjector);
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    // Initialization follows dependency order: each Provider passed to a factory here is assigned
    // earlier in this method, because the factory keeps the reference it receives at create().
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
    this.todosOfTheDayViewStateProvider =
        DoubleCheck.provider(
            TodosOfTheDayModule_ViewStateFactory.create(builder.todosOfTheDayModule));
    this.reminderSchedulerProvider = new ReminderSchedulerProvider(builder.userScopeInjector);
    this.userDaoProvider = new UserDaoProvider(builder.userScopeInjector);
    // schedulersProvider, repositoriesProvider and photoStorageProvider are the same bridge
    // Providers the timeline coordinator receives, so both coordinators get whatever the parent
    // injector returns.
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
    // Combines the two cached feature coordinators with the calendar view state. DoubleCheck makes
    // the result the single instance returned by getCoordinator() and injected into the activity.
    this.calendarCoordinatorProvider =
        DoubleCheck.provider(
            CalendarModule_CoordinatorFactory.create(
                builder.calendarModule,
                viewStateProvider,
                timelineCoordinatorProvider,
                todosOfTheDayCoordinatorProvider,
                repositoriesProvider));
    // Read from the parent on each get(); whether repeated calls yield the same relay depends on
    // the parent's scope.
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    // Shares timelineCoordinatorProvider and timelineViewStateProvider with the timeline
    // coordinator, so the view controller and the coordinator work on the same cached objects.
    this.timelineViewControllerProvider =
        DoubleCheck.provider(
            TimelineModule_TimelineViewControllerFactory.create(
                builder.timelineModule,
                photoStorageProvider,
                timelineCoordinatorProvider,
                timelineViewStateProvider));
    this.todosOfTheDayViewControllerProvider =
        DoubleCheck.provider(
            TodosOfTheDayModule_ViewControllerFactory.create(
                builder.todosOfTheDayModule,
                todosOfTheDayCoordinatorProvider,
                todosOfTheDayViewStateProvider));
    // Receives the cached calendar coordinator and view state together with the parent bridges.
    // The activity's coordinator is therefore the one built from this injector's view state.
    this.membersInjector =
        CalendarViewController_MembersInjector.create(
            calendarCoordinatorProvider,
            viewStateProvider,
            appEventRelayProvider,
            preferenceEditorProvider,
            timelineViewControllerProvider,
            todosOfTheDayViewControllerProvider);
  }

  @Override
  public CalendarCoordinator getCoordinator() {
    // The first call builds the coordinator graph; later calls return the cached instance.
    return calendarCoordinatorProvider.get();
  }

  @Override
  public void inject(CalendarViewController activity) {
    // Each call assigns the activity's fields again. Scoped values stay the same instances across
    // calls, while user-scoped ones are requested from the parent injector again.
    membersInjector.injectMembers(activity);
  }

  /**
   * Each nested Provider forwards to one UserScopeInjector method and turns a null result into
   * NullPointerException; none of them caches.
   */
  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector injector;

    PreferenceEditorProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          injector.preferenceEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector injector;

    AppEventRelayProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          injector.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserDaoProvider implements Provider<UserDAO> {
    private final UserScopeInjector injector;

    UserDaoProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public UserDAO get() {
      return Preconditions.checkNotNull(
          injector.userDAO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ReminderSchedulerProvider implements Provider<ReminderScheduler> {
    private final UserScopeInjector injector;

    ReminderSchedulerProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public ReminderScheduler get() {
      return Preconditions.checkNotNull(
          injector.reminderScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector injector;

    RepositoriesProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          injector.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserScopeInjector injector;

    PhotoStorageProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PhotoStorage get() {
      return Preconditions.checkNotNull(
          injector.photoStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserScopeInjector injector;

    SchedulersProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(
          injector.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotosDownloaderProvider implements Provider<PhotosDownloader> {
    private final UserScopeInjector injector;

    PhotosDownloaderProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PhotosDownloader get() {
      return Preconditions.checkNotNull(
          injector.photosDownloader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceProvider implements Provider<Preference> {
    private final UserScopeInjector injector;

    PreferenceProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public Preference get() {
      return Preconditions.checkNotNull(
          injector.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the component's inputs. Every setter rejects null immediately, and build() throws
   * IllegalStateException naming a module that was never set.
   */
  public static final class Builder {
    private CalendarModule calendarModule;

    private TimelineModule timelineModule;

    private TodosOfTheDayModule todosOfTheDayModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public CalendarInjector build() {
      // The checks run in field order, so if both the calendar and timeline modules are missing,
      // only CalendarModule is named in the exception.
      if (calendarModule == null) {
        throw new IllegalStateException(
            CalendarModule.class.getCanonicalName() + " must be set");
      }
      if (timelineModule == null) {
        throw new IllegalStateException(
            TimelineModule.class.getCanonicalName() + " must be set");
      }
      if (todosOfTheDayModule == null) {
        throw new IllegalStateException(
            TodosOfTheDayModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      // initialize() copies references out of the Builder, so setting new modules on the Builder
      // afterwards does not change this injector.
      return new DaggerCalendarInjector(this);
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Only the null check runs; the module is not stored, so build() does not require it.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder timelineModule(TimelineModule timelineModule) {
      this.timelineModule = Preconditions.checkNotNull(timelineModule);
      return this;
    }

    public Builder todosOfTheDayModule(TodosOfTheDayModule todosOfTheDayModule) {
      this.todosOfTheDayModule = Preconditions.checkNotNull(todosOfTheDayModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      // This parent injector is the only source for every bridged user-scoped dependency in this
      // component.
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }
}
