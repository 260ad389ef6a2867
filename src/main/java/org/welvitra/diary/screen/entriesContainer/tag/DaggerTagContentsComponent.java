/*
 * Builds the object graph for the tag contents screen. The Builder collects two modules and a
 * UserComponent, and the private constructor runs initialize once to wire every provider field;
 * getPresenter and inject then only read from that wiring. Values owned by the UserComponent are
 * reached through small nested Provider classes that call it again on every get. Objects made by
 * the modules (the two view states, both coordinators and the entries list view controller) are
 * wrapped in DoubleCheck, so each is created once per component instance and shared by everything
 * that depends on it. A component must come from Builder.build before either public method is
 * used.
 */
package org.welvitra.diary.screen.entriesContainer.tag;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.EntriesListModule;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListPresenter$app_normalReleaseFactory;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListViewFactory;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListViewStateFactory;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.feature.entriesList.EntriesListViewState;

public final class DaggerTagContentsComponent implements TagContentsComponent {
  /**
   * Each field is assigned exactly once, in initialize, and never reassigned; the fields holding
   * DoubleCheck providers are where this component's per-instance cache lives.
   */
  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<TodoSectionRepository> todoSectionRepositoryProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<EntriesListViewState> entriesListViewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<EntriesListCoordinator> entriesListCoordinatorProvider;

  private Provider<TagViewState> tagViewStateProvider;

  private Provider<TagCoordinator> tagCoordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<EntriesListViewController> entriesListViewControllerProvider;

  private MembersInjector<TagViewController> tagViewControllerMembersInjector;

  /**
   * Only reachable through Builder.build, which has already rejected any missing module or
   * UserComponent, so initialize never sees a null builder field; the assert itself is checked
   * only when assertions are enabled.
   */
  private DaggerTagContentsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: every factory stores the provider objects it is handed, so a field must be
   * assigned before any factory that takes it. For example, tagCoordinatorProvider is created
   * after entriesListCoordinatorProvider and tagViewStateProvider; moved earlier, it would capture
   * null and fail only later, on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These UserComponent-backed providers only hold the component reference, so nothing is
    // fetched from the UserComponent while the graph is being wired.
    this.tagRepositoryProvider = new TagRepositoryProvider(builder.userComponent);
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    this.entryRepositoryProvider = new EntryRepositoryProvider(builder.userComponent);
    this.photoRepositoryProvider = new PhotoRepositoryProvider(builder.userComponent);
    this.todoSectionRepositoryProvider = new TodoSectionRepositoryProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userComponent);
    // DoubleCheck keeps the first value, so one EntriesListViewState is handed to both the entries
    // list coordinator and the entries list view controller.
    this.entriesListViewStateProvider =
        DoubleCheck.provider(EntriesListModule_EntriesListViewStateFactory.create(builder.entriesListModule));
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    // Cached so that the TagCoordinator and the EntriesListViewController built below receive the
    // same EntriesListCoordinator; the providers must stay in the factory's parameter order.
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
    // One cached TagViewState, shared by the tag coordinator and by the view controller injector
    // through this single provider.
    this.tagViewStateProvider =
        DoubleCheck.provider(TagContentsModule_ViewStateFactory.create(builder.tagContentsModule));
    this.tagCoordinatorProvider =
        DoubleCheck.provider(
            TagContentsModule_Presenter$app_normalReleaseFactory.create(
                builder.tagContentsModule,
                tagRepositoryProvider,
                repositoriesProvider,
                photoStorageProvider,
                entriesListCoordinatorProvider,
                tagViewStateProvider,
                realmProvider,
                schedulersProvider));
    // Only the view controller injector needs this one, so it just has to be assigned before that
    // injector is created.
    this.appEventProvider = new AppEventProvider(builder.userComponent);
    this.entriesListViewControllerProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListViewFactory.create(
                builder.entriesListModule,
                photoStorageProvider,
                entriesListCoordinatorProvider,
                entriesListViewStateProvider));
    // The injector is given providers rather than values, so building the component creates no
    // screen objects; they are resolved when inject runs.
    this.tagViewControllerMembersInjector =
        TagViewController_MembersInjector.create(
            tagCoordinatorProvider,
            tagViewStateProvider,
            appEventProvider,
            preferenceProvider,
            entriesListViewControllerProvider);
  }

  /**
   * Repeated calls return the same TagCoordinator because its provider is DoubleCheck-wrapped; the
   * first call also creates the EntriesListCoordinator and both view states it depends on.
   */
  @Override
  public TagCoordinator getPresenter() {
    return tagCoordinatorProvider.get();
  }

  /**
   * Fills the fields of a TagViewController that already exists; a null view makes the injector
   * throw NullPointerException.
   */
  @Override
  public void inject(TagViewController view) {
    tagViewControllerMembersInjector.injectMembers(view);
  }

  /**
   * Each setter rejects null immediately and overwrites any earlier value; the setters may be
   * called in any order, but all three required values must be set before build.
   */
  public static final class Builder {
    private TagContentsModule tagContentsModule;

    private EntriesListModule entriesListModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * The checks run in a fixed order, so with nothing set the exception names EntriesListModule
     * first. Each throws IllegalStateException whose message is the missing type's canonical name
     * followed by "must be set".
     */
    public TagContentsComponent build() {
      if (entriesListModule == null) {
        throw new IllegalStateException(EntriesListModule.class.getCanonicalName() + " must be set");
      }
      if (tagContentsModule == null) {
        throw new IllegalStateException(TagContentsModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTagContentsComponent(this);
    }

    public Builder tagContentsModule(TagContentsModule tagContentsModule) {
      this.tagContentsModule = Preconditions.checkNotNull(tagContentsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder entriesListModule(EntriesListModule entriesListModule) {
      this.entriesListModule = Preconditions.checkNotNull(entriesListModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * This and every nested provider after it share one pattern: keep the UserComponent, call one of
   * its methods on each get without caching, and throw NullPointerException with the given message
   * if that method returns null.
   */
  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserComponent userComponent;

    SchedulersProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Nothing is cached here, so each get asks the UserComponent again; whether the same Realm comes
   * back each time is up to the UserComponent.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotosDownloaderProvider implements Provider<PhotosDownloader> {
    private final UserComponent userComponent;

    PhotosDownloaderProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotosDownloader get() {
      return Preconditions.checkNotNull(userComponent.photosDownloader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the entries list coordinator factory and the view controller injector, and each
   * of them triggers its own lookup.
   */
  private static class PreferenceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(userComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TodoSectionRepositoryProvider implements Provider<TodoSectionRepository> {
    private final UserComponent userComponent;

    TodoSectionRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public TodoSectionRepository get() {
      return Preconditions.checkNotNull(userComponent.todoSectionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoRepositoryProvider implements Provider<PhotoRepository> {
    private final UserComponent userComponent;

    PhotoRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoRepository get() {
      return Preconditions.checkNotNull(userComponent.photoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EntryRepositoryProvider implements Provider<EntryRepository> {
    private final UserComponent userComponent;

    EntryRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EntryRepository get() {
      return Preconditions.checkNotNull(userComponent.entryRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fed to three factories: the entries list coordinator, the tag coordinator and the entries list
   * view controller.
   */
  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserComponent userComponent;

    PhotoStorageProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoStorage get() {
      return Preconditions.checkNotNull(userComponent.photoStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs repositoriesProvider by calling repositoryProvider on the UserComponent, and is shared
   * by both coordinator factories.
   */
  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserComponent userComponent;

    RepositoriesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(userComponent.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the tag coordinator factory uses this provider; the entries list coordinator does not
   * take a TagRepository.
   */
  private static class TagRepositoryProvider implements Provider<TagRepository> {
    private final UserComponent userComponent;

    TagRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public TagRepository get() {
      return Preconditions.checkNotNull(userComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
