/*
 * Builds the object graph for the add-to-timeline screen from an AddToTimelineModule and a
 * UserScopeInjector, and build() requires both. Nine dependencies come from the user scope through
 * small Provider classes that ask it again on each get(). Entry info, view state and the
 * coordinator come from the module, and each is wrapped in DoubleCheck so that one instance exists
 * per injector. getCoordinator() and inject() read the same cached coordinator, so an injected
 * controller and any caller of getCoordinator() share one coordinator, one view state and one
 * EntryInfo.
 */
package org.welvitra.diary.screen.entriesCollection.addToTimeline;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.CoordinateProvider;
import org.welvitra.diary.appcore.component.Environment;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PlaceFinder;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.appcore.component.SwatchExtractor;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryInfo;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerAddToTimelineInjector implements AddToTimelineInjector {
  /**
   * Looked up from the user scope on each get(); neither this field nor the eight other user-scope
   * providers is wrapped in DoubleCheck here.
   */
  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PlaceFinder> placeFinderProvider;

  private Provider<CoordinateProvider> coordinateProvider;

  private Provider<ProcessKeeper> processKeeperProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  /**
   * Cached, and shared by the view state factory and the coordinator factory.
   */
  private Provider<EntryInfo> entryInfoProvider;

  private Provider<EntryViewState> viewStateProvider;

  private Provider<SwatchExtractor> swatchExtractorProvider;

  private Provider<Environment> environmentProvider;

  /**
   * The cached coordinator, read by both getCoordinator() and the members injector.
   */
  private Provider<EntryCoordinator> presenterProvider;

  private MembersInjector<AddToTimelineViewController> addToTimelineViewControllerMembersInjector;

  private DaggerAddToTimelineInjector(Builder builder) {
    assert builder != null;
    // Reached only through build(), which has confirmed that both builder fields are set.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures provider objects. entryInfoProvider
   * must come before viewStateProvider, every dependency before presenterProvider, and
   * presenterProvider and viewStateProvider before the members injector. Moving a line above a
   * provider it uses passes null, which fails the factory's assert or later throws
   * NullPointerException.
   */
  private void initialize(final Builder builder) {
    this.permissionHelperProvider = new PermissionHelperProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.placeFinderProvider = new PlaceFinderProvider(builder.userScopeInjector);
    this.coordinateProvider = new CoordinateProviderProvider(builder.userScopeInjector);
    this.processKeeperProvider = new ProcessKeeperProvider(builder.userScopeInjector);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userScopeInjector);
    // The module's entryInfo() runs at most once per injector, on the first get() from either the
    // view state path or the coordinator path.
    this.entryInfoProvider =
        DoubleCheck.provider(
            AddToTimelineModule_EntryInfoFactory.create(builder.addToTimelineModule));
    // Keeps one view state for the dialog and the coordinator; its first get() also triggers the
    // entry info above.
    this.viewStateProvider =
        DoubleCheck.provider(
            AddToTimelineModule_ViewStateFactory.create(
                builder.addToTimelineModule, entryInfoProvider));
    this.swatchExtractorProvider = new SwatchExtractorProvider(builder.userScopeInjector);
    this.environmentProvider = new EnvironmentProvider(builder.userScopeInjector);
    // The first get() queries all eleven providers in turn and builds the coordinator. Because the
    // result is cached, the user-scope providers are asked only once from this path.
    this.presenterProvider =
        DoubleCheck.provider(
            AddToTimelineModule_Presenter$app_normalReleaseFactory.create(
                builder.addToTimelineModule,
                permissionHelperProvider,
                preferenceEditorProvider,
                repositoriesProvider,
                placeFinderProvider,
                coordinateProvider,
                processKeeperProvider,
                photoStorageProvider,
                viewStateProvider,
                entryInfoProvider,
                swatchExtractorProvider,
                environmentProvider));
    // The controller receives only these two providers.
    this.addToTimelineViewControllerMembersInjector =
        AddToTimelineViewController_MembersInjector.create(presenterProvider, viewStateProvider);
  }

  @Override
  public EntryCoordinator getCoordinator() {
    // The first call builds and caches the coordinator; later calls, and inject(), get that same
    // object.
    return presenterProvider.get();
  }

  @Override
  public void inject(AddToTimelineViewController addToTimelineViewController) {
    // A null controller raises NullPointerException from the members injector.
    addToTimelineViewControllerMembersInjector.injectMembers(addToTimelineViewController);
  }

  public static final class Builder {
    private AddToTimelineModule addToTimelineModule;

    /**
     * The UserScopeInjector is kept only inside the provider classes built in initialize, and only
     * its accessor methods are used.
     */
    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * A missing module or user scope raises IllegalStateException naming the type. The module is
     * checked first, so a builder with neither reports the module.
     */
    public AddToTimelineInjector build() {
      if (addToTimelineModule == null) {
        throw new IllegalStateException(
            AddToTimelineModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddToTimelineInjector(this);
    }

    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder addToTimelineModule(AddToTimelineModule addToTimelineModule) {
      // checkNotNull throws NullPointerException right away rather than deferring the failure to
      // build().
      this.addToTimelineModule = Preconditions.checkNotNull(addToTimelineModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Each of the nine provider classes below follows the same pattern: it holds the user scope,
   * calls one accessor on every get() without caching, and turns a null answer into a
   * NullPointerException with the message shown.
   */
  private static class PermissionHelperProvider implements Provider<PermissionHelper> {
    private final UserScopeInjector userScopeInjector;

    PermissionHelperProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PermissionHelper get() {
      // A null from the user scope fails here, at first use, rather than at build time, because
      // build() only checks that the UserScopeInjector itself is present.
      return Preconditions.checkNotNull(
          userScopeInjector.permissionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector userScopeInjector;

    PreferenceEditorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userScopeInjector.preferenceEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoriesProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Repositories get() {
      // Uses the same repositoryProvider() accessor that the entries-collection injector calls.
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PlaceFinderProvider implements Provider<PlaceFinder> {
    private final UserScopeInjector userScopeInjector;

    PlaceFinderProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PlaceFinder get() {
      return Preconditions.checkNotNull(
          userScopeInjector.placeFinder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoordinateProviderProvider implements Provider<CoordinateProvider> {
    private final UserScopeInjector userScopeInjector;

    CoordinateProviderProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public CoordinateProvider get() {
      return Preconditions.checkNotNull(
          userScopeInjector.coordinateProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProcessKeeperProvider implements Provider<ProcessKeeper> {
    private final UserScopeInjector userScopeInjector;

    ProcessKeeperProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public ProcessKeeper get() {
      return Preconditions.checkNotNull(
          userScopeInjector.processkeeper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserScopeInjector userScopeInjector;

    PhotoStorageProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PhotoStorage get() {
      return Preconditions.checkNotNull(
          userScopeInjector.photoStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SwatchExtractorProvider implements Provider<SwatchExtractor> {
    private final UserScopeInjector userScopeInjector;

    SwatchExtractorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public SwatchExtractor get() {
      return Preconditions.checkNotNull(
          userScopeInjector.swatchExtractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EnvironmentProvider implements Provider<Environment> {
    private final UserScopeInjector userScopeInjector;

    EnvironmentProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Environment get() {
      return Preconditions.checkNotNull(
          userScopeInjector.environment(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
