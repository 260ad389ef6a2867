/*
 * Wires the photos sync detail screen. It joins PhotosSyncDetailModule, which builds the view
 * state and the coordinator, with UserComponent, which supplies the repository, storage, Realm,
 * schedulers, app event relay and preference editor. Callers must set both through Builder before
 * build(). The constructor then builds the whole provider graph once. getPresenter() and inject()
 * read from that graph, so both see the same cached coordinator and view state for the life of
 * this component.
 */
package org.welvitra.diary.screen.photosSyncDetail;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;

public final class DaggerPhotosSyncDetailComponent implements PhotosSyncDetailComponent {
  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<PhotosSyncDetailViewState> viewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<PhotosSyncDetailCoordinator> presenterProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private MembersInjector<PhotosSyncDetailViewController> membersInjector;

  /**
   * Private so that instances come only through Builder.build(), which has already checked that
   * both dependencies are set.
   */
  private DaggerPhotosSyncDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.photoRepositoryProvider =
        new PhotoRepositoryProvider(builder.userComponent);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    // DoubleCheck caches the first result. The view state handed to the coordinator and the one
    // injected into the view controller are therefore one object.
    this.viewStateProvider =
        DoubleCheck.provider(
            PhotosSyncDetailModule_ViewStateFactory.create(builder.photosSyncDetailModule));
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    // Also wrapped in DoubleCheck, so repeated getPresenter() calls and every inject() within this
    // component get the coordinator built on first use. The UserComponent-backed providers are not
    // cached here, so each of their get() calls asks UserComponent again.
    this.presenterProvider =
        DoubleCheck.provider(
            PhotosSyncDetailModule_PresenterFactory.create(
                builder.photosSyncDetailModule,
                photoRepositoryProvider,
                photoStorageProvider,
                viewStateProvider,
                realmProvider,
                schedulersProvider));
    this.appEventProvider = new AppEventProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    this.membersInjector =
        PhotosSyncDetailViewController_MembersInjector.create(
            presenterProvider, viewStateProvider, appEventProvider, preferenceProvider);
  }

  @Override
  public PhotosSyncDetailCoordinator getPresenter() {
    // The first call builds the coordinator, which also builds the cached view state if needed.
    // Later calls return that same instance.
    return presenterProvider.get();
  }

  @Override
  public void inject(PhotosSyncDetailViewController view) {
    // Fills the view controller's fields from the shared providers. A null view throws
    // NullPointerException inside the injector.
    membersInjector.injectMembers(view);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and build() rejects a
   * missing value, so the component never starts with a null module or user component.
   */
  public static final class Builder {
    private PhotosSyncDetailModule photosSyncDetailModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Checks run in this order. With neither input set, the error names PhotosSyncDetailModule
     * first.
     */
    public PhotosSyncDetailComponent build() {
      if (photosSyncDetailModule == null) {
        throw new IllegalStateException(
            PhotosSyncDetailModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(
            UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotosSyncDetailComponent(this);
    }

    public Builder photosSyncDetailModule(PhotosSyncDetailModule photosSyncDetailModule) {
      // Setting a value again replaces the earlier one, and only the last value reaches the
      // component.
      this.photosSyncDetailModule = Preconditions.checkNotNull(photosSyncDetailModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Adapts a UserComponent accessor to Provider. The same pattern repeats for storage, Realm,
   * schedulers, app events and preferences: each get() calls the accessor and turns a null into
   * NullPointerException.
   */
  private static class PhotoRepositoryProvider implements Provider<PhotoRepository> {
    private final UserComponent userComponent;

    PhotoRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoRepository get() {
      return
          Preconditions.checkNotNull(
              userComponent.photoRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserComponent userComponent;

    PhotoStorageProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoStorage get() {
      return
          Preconditions.checkNotNull(
              userComponent.photoStorage(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      return
          Preconditions.checkNotNull(
              userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserComponent userComponent;

    SchedulersProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Schedulers get() {
      return
          Preconditions.checkNotNull(
              userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return
          Preconditions.checkNotNull(
              userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return
          Preconditions.checkNotNull(
              userComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
