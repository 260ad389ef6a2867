/*
 * Assembles the object graph for the entry screen. The Builder collects an entry module, a
 * comments-list module and a user-scope injector, and initialize turns them into providers of two
 * kinds: some forward to the user-scope injector on every call, and others wrap a module factory
 * in DoubleCheck so each injector builds one instance and keeps it. The entry coordinator is built
 * from twelve of these providers. getCoordinator and inject draw on the same cached coordinator,
 * so the view controller and any caller of getCoordinator share one instance, and the same holds
 * for the entry view state and the comments-list objects.
 */
package org.welvitra.diary.screen.entriesCollection.entry;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.CoordinateProvider;
import org.welvitra.diary.appcore.component.Environment;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PlaceFinder;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.appcore.component.SwatchExtractor;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryInfo;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState;
import org.welvitra.diary.dagger2.activity.CommentsListModule;
import org.welvitra.diary.dagger2.activity.CommentsListModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.CommentsListModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.CommentsListModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.commentsList.CommentsListViewController;

public final class DaggerEntryInjector implements EntryInjector {
  /**
   * Cached through DoubleCheck and passed to both the view-state factory and the coordinator
   * factory, so those two objects receive the same EntryInfo.
   */
  private Provider<EntryInfo> entryInfoProvider;

  /**
   * Forwards to the user-scope injector on each get with no caching here, so it returns whatever
   * instance that injector hands out at the time.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PlaceFinder> placeFinderProvider;

  private Provider<CoordinateProvider> coordinateProviderProvider;

  private Provider<ProcessKeeper> processKeeperProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  /**
   * Cached, so the coordinator and the view controller's injected view state are the same object.
   */
  private Provider<EntryViewState> entryViewStateProvider;

  private Provider<SwatchExtractor> swatchExtractorProvider;

  private Provider<Environment> environmentProvider;

  private Provider<CommentsListViewState> commentsListViewStateProvider;

  /**
   * Cached and shared by the entry coordinator and the comments-list view controller, which
   * therefore talk to the same comments-list coordinator.
   */
  private Provider<CommentsListCoordinator> commentsListCoordinatorProvider;

  private Provider<EntryCoordinator> entryCoordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<CommentsListViewController> commentsListViewControllerProvider;

  /**
   * Applies the field and base-class injections to an EntryViewController; built last in
   * initialize because it needs five providers created before it.
   */
  private MembersInjector<EntryViewController> entryViewControllerMembersInjector;

  private DaggerEntryInjector(Builder builder) {
    // The assert only runs when assertions are enabled. The real guard is Builder.build, which
    // refuses to call this constructor unless all three inputs are set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must exist before it is passed to a factory that depends on it. Apart from that,
   * the order of these assignments has no effect, because no instance is created until a get is
   * called.
   */
  private void initialize(final Builder builder) {

    // The forwarding providers only keep a reference to the user-scope injector and query it on
    // every get, so creating them here costs nothing.
    this.permissionHelperProvider = new PermissionHelperProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.placeFinderProvider = new PlaceFinderProvider(builder.userScopeInjector);
    this.coordinateProviderProvider = new CoordinateProviderProvider(builder.userScopeInjector);
    this.processKeeperProvider = new ProcessKeeperProvider(builder.userScopeInjector);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userScopeInjector);
    // Created before the view-state and coordinator factories because both of them take this
    // provider as an argument.
    this.entryInfoProvider =
        DoubleCheck.provider(EntryModule_EntryInfoFactory.create(builder.entryModule));
    this.entryViewStateProvider =
        DoubleCheck.provider(
            EntryModule_ViewStateFactory.create(builder.entryModule, entryInfoProvider));
    this.swatchExtractorProvider = new SwatchExtractorProvider(builder.userScopeInjector);
    this.environmentProvider = new EnvironmentProvider(builder.userScopeInjector);
    // The comments-list view state is cached first, since both the comments-list coordinator
    // factory and the view-controller factory take it.
    this.commentsListViewStateProvider =
        DoubleCheck.provider(
            CommentsListModule_ViewStateFactory.create(builder.commentsListModule));
    this.commentsListCoordinatorProvider =
        DoubleCheck.provider(
            CommentsListModule_CoordinatorFactory.create(
                builder.commentsListModule, commentsListViewStateProvider));
    // The coordinator factory calls all twelve dependency providers on each of its own get calls.
    // The DoubleCheck wrapper limits that to the first request, so the module method that builds
    // the coordinator runs once per injector.
    this.entryCoordinatorProvider =
        DoubleCheck.provider(
            EntryModule_Presenter$app_normalReleaseFactory.create(
                builder.entryModule,
                permissionHelperProvider,
                preferenceEditorProvider,
                repositoriesProvider,
                placeFinderProvider,
                coordinateProviderProvider,
                processKeeperProvider,
                photoStorageProvider,
                entryViewStateProvider,
                entryInfoProvider,
                swatchExtractorProvider,
                environmentProvider,
                commentsListCoordinatorProvider));
    // These two providers are used only by member injection, not by the coordinator, so they can
    // be created after it.
    this.sharedPreferencesProvider = new SharedPreferencesProvider(builder.userScopeInjector);
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userScopeInjector);
    // Receives the same cached comments-list coordinator and view state that the entry coordinator
    // uses, so both sides of the comments list share their state.
    this.commentsListViewControllerProvider =
        DoubleCheck.provider(
            CommentsListModule_ViewControllerFactory.create(
                builder.commentsListModule,
                commentsListCoordinatorProvider,
                commentsListViewStateProvider));
    this.entryViewControllerMembersInjector =
        EntryViewController_MembersInjector.create(
            entryCoordinatorProvider,
            entryViewStateProvider,
            sharedPreferencesProvider,
            appEventRelayProvider,
            commentsListViewControllerProvider);
  }

  @Override
  public EntryCoordinator getCoordinator() {
    // The first call builds the coordinator along with any cached dependencies it needs, such as
    // EntryInfo and the view state. Later calls return that same instance.
    return entryCoordinatorProvider.get();
  }

  @Override
  public void inject(EntryViewController entryViewController) {
    // Fills the controller's coordinator, view state, shared preferences, event relay and
    // comments-list controller. If getCoordinator ran earlier, the injected coordinator is the one
    // it returned.
    entryViewControllerMembersInjector.injectMembers(entryViewController);
  }

  /**
   * Collects the three required inputs. Each setter rejects null at once, and build rejects any
   * input that was never set.
   */
  public static final class Builder {
    private EntryModule entryModule;

    private CommentsListModule commentsListModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * The checks run in a fixed order and stop at the first failure. For example, if neither
     * module is set, the exception names EntryModule and says nothing about CommentsListModule.
     */
    public EntryInjector build() {
      if (entryModule == null) {
        throw new IllegalStateException(EntryModule.class.getCanonicalName() + " must be set");
      }
      if (commentsListModule == null) {
        throw new IllegalStateException(
            CommentsListModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntryInjector(this);
    }

    public Builder entryModule(EntryModule entryModule) {
      // Preconditions.checkNotNull throws a NullPointerException for a null argument, so a null
      // module fails here rather than later in build.
      this.entryModule = Preconditions.checkNotNull(entryModule);
      return this;
    }

    public Builder commentsListModule(CommentsListModule commentsListModule) {
      this.commentsListModule = Preconditions.checkNotNull(commentsListModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Each nested provider class below follows this pattern: it holds the user-scope injector, calls
   * one of its methods on every get, and turns a null result into a NullPointerException carrying
   * the message shown.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final UserScopeInjector injector;

    SharedPreferencesProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public SharedPreferences get() {
      // No caching happens here, so every get is a fresh call to injector.shared().
      return Preconditions.checkNotNull(
          injector.shared(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PermissionHelperProvider implements Provider<PermissionHelper> {
    private final UserScopeInjector injector;

    PermissionHelperProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PermissionHelper get() {
      return Preconditions.checkNotNull(
          injector.permissionHelper(), "Cannot return null from a non-@Nullable component method");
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

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector injector;

    RepositoriesProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          injector.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PlaceFinderProvider implements Provider<PlaceFinder> {
    private final UserScopeInjector injector;

    PlaceFinderProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PlaceFinder get() {
      return Preconditions.checkNotNull(
          injector.placeFinder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoordinateProviderProvider implements Provider<CoordinateProvider> {
    private final UserScopeInjector injector;

    CoordinateProviderProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public CoordinateProvider get() {
      return Preconditions.checkNotNull(
          injector.coordinateProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProcessKeeperProvider implements Provider<ProcessKeeper> {
    private final UserScopeInjector injector;

    ProcessKeeperProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public ProcessKeeper get() {
      return Preconditions.checkNotNull(
          injector.processkeeper(), "Cannot return null from a non-@Nullable component method");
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

  private static class SwatchExtractorProvider implements Provider<SwatchExtractor> {
    private final UserScopeInjector injector;

    SwatchExtractorProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public SwatchExtractor get() {
      return Preconditions.checkNotNull(
          injector.swatchExtractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EnvironmentProvider implements Provider<Environment> {
    private final UserScopeInjector injector;

    EnvironmentProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public Environment get() {
      return Preconditions.checkNotNull(
          injector.environment(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The relay is supplied by the user scope, so the view controller receives whichever relay that
   * scope returns rather than one built for this screen.
   */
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
}
