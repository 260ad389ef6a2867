/*
 * Wires the entries group screen: a builder collects an EntriesGroupModule, a TimelineModule and a
 * UserScopeInjector, and initialize turns them into a graph of providers. Repositories,
 * preferences, schedulers, photo storage, the photo downloader, the preference editor and the app
 * event relay come from the user-scope injector through small delegating providers that ask again
 * on every get. The group view state, group coordinator, timeline view state, timeline coordinator
 * and timeline view controller are each memoized per injector. The group coordinator is built on
 * the timeline coordinator, and the view controller receives the group coordinator plus a timeline
 * view controller built on that same timeline coordinator.
 */
package org.welvitra.diary.screen.entriesGroup;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PhotosDownloader;
import org.welvitra.diary.appcore.component.Preference;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState;
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.TimelineModule;
import org.welvitra.diary.dagger2.activity.TimelineModule_TimelineCoordinator$app_normalReleaseFactory;
import org.welvitra.diary.dagger2.activity.TimelineModule_TimelineViewControllerFactory;
import org.welvitra.diary.dagger2.activity.TimelineModule_TimelineViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.timeline.TimelineViewController;

public final class DaggerEntriesGroupInjector implements EntriesGroupInjector {
  /**
   * Memoized in initialize and shared by the group coordinator and the members injector, so the
   * screen and its coordinator see one view state object.
   */
  private Provider<EntriesGroupViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<Preference> preferenceProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<TimelineViewState> timelineViewStateProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  /**
   * This one memoized timeline coordinator feeds both the group coordinator and the timeline view
   * controller.
   */
  private Provider<TimelineCoordinator> timelineCoordinatorProvider;

  private Provider<EntriesGroupCoordinator> entriesGroupCoordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  /**
   * Memoized, so every view controller injected by this injector gets the same timeline view
   * controller instance.
   */
  private Provider<TimelineViewController> timelineViewControllerProvider;

  private MembersInjector<EntriesGroupViewController> entriesGroupViewControllerMembersInjector;

  private DaggerEntriesGroupInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Providers are created in dependency order: each factory below keeps the provider references
    // passed in, so those fields must already be set or a factory captures null, which only the
    // assertions would catch.
    this.viewStateProvider =
        DoubleCheck.provider(EntriesGroupModule_ViewStateFactory.create(builder.module));

    this.repositoriesProvider = new RepositoriesProvider(builder.injector);

    this.preferenceProvider = new PreferenceProvider(builder.injector);

    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.injector);

    // Built from the timeline module, not the group module, which is why the builder needs both.
    this.timelineViewStateProvider =
        DoubleCheck.provider(
            TimelineModule_TimelineViewStateFactory.create(builder.timelineModule));

    this.schedulersProvider = new SchedulersProvider(builder.injector);

    this.photoStorageProvider = new PhotoStorageProvider(builder.injector);

    // Receives six providers set above; whatever the factory builds is cached after the first get
    // and reused by both consumers below.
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

    // Placed after the timeline coordinator provider because it takes that provider as input; the
    // cached group coordinator is therefore built from the same timeline coordinator the timeline
    // view controller receives.
    this.entriesGroupCoordinatorProvider =
        DoubleCheck.provider(
            EntriesGroupModule_CoordinatorFactory.create(
                builder.module,
                viewStateProvider,
                repositoriesProvider,
                timelineCoordinatorProvider));

    // Created after the coordinators since only the members injector below reads these two.
    this.appEventProvider = new AppEventProvider(builder.injector);

    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.injector);

    // Reuses the photo storage, timeline coordinator and timeline view state providers set above,
    // so it shares their cached instances.
    this.timelineViewControllerProvider =
        DoubleCheck.provider(
            TimelineModule_TimelineViewControllerFactory.create(
                builder.timelineModule, photoStorageProvider, timelineCoordinatorProvider, timelineViewStateProvider));

    // Last step, because it needs five of the providers above; it stores providers, not values.
    this.entriesGroupViewControllerMembersInjector =
        EntriesGroupViewController_MembersInjector.create(
            entriesGroupCoordinatorProvider,
            viewStateProvider,
            appEventProvider,
            preferenceEditorProvider,
            timelineViewControllerProvider);
  }

  @Override
  public EntriesGroupCoordinator getCoordinator() {
    // The first call builds the view state, fetches repositories and the timeline coordinator,
    // then calls module.coordinator; later calls return the cached object.
    return entriesGroupCoordinatorProvider.get();
  }

  @Override
  public void inject(EntriesGroupViewController entriesGroupViewController) {
    entriesGroupViewControllerMembersInjector.injectMembers(entriesGroupViewController);
  }

  public static final class Builder {
    private EntriesGroupModule module;

    private TimelineModule timelineModule;

    private UserScopeInjector injector;

    private Builder() {}

    /**
     * Module, timeline module and user-scope injector are all required; the first missing one,
     * checked in that order, is named in an IllegalStateException.
     */
    public EntriesGroupInjector build() {
      if (module == null) {
        throw new IllegalStateException(EntriesGroupModule.class.getCanonicalName() + " must be set");
      }
      if (timelineModule == null) {
        throw new IllegalStateException(TimelineModule.class.getCanonicalName() + " must be set");
      }
      if (injector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntriesGroupInjector(this);
    }

    public Builder entriesGroupModule(EntriesGroupModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null-checked and then dropped; the activity-scope module plays no part in the graph.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder timelineModule(TimelineModule timelineModule) {
      this.timelineModule = Preconditions.checkNotNull(timelineModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector injector) {
      this.injector = Preconditions.checkNotNull(injector);
      return this;
    }
  }

  /**
   * Each of the seven nested providers from here on forwards get to one user-scope injector method
   * without caching and turns a null answer into a NullPointerException with the shown message.
   */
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

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector injector;

    RepositoriesProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public Repositories get() {
      // Calls repositoryProvider(), the same method the to-do entry injector's repository provider
      // uses.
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

  /**
   * Only the members injector reads this relay; it is fetched again on each injection.
   */
  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector injector;

    AppEventProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          injector.appEvent(), "Cannot return null from a non-@Nullable component method");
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
          injector.photosDownloader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
