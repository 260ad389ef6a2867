/*
 * Assembles the photo picker screen, which embeds a recent-photos picker, from a
 * PhotoPickerModule, a RecentPhotosPickerModule and a UserComponent. initialize first builds the
 * recent-photos view state and coordinator. It then builds the photo picker's own view state and
 * coordinator, which takes the recent-photos coordinator as an input, and last the recent-photos
 * view controller. Each of these is wrapped in DoubleCheck, so within one component every consumer
 * sees a single instance. Realm, schedulers, the photo repository, the permission helper and the
 * recent photos source come from the UserComponent on every request.
 */
package org.welvitra.diary.feature.photoPicker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.android.RecentPhotosProvider;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule;
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerCoordinator;
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerViewController;
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerViewState;

public final class DaggerPhotoPickerComponent implements PhotoPickerComponent {
  private Provider<PhotoPickerCoordinator> photoPickerCoordinatorProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<RecentPhotosPickerCoordinator> recentPhotosPickerCoordinatorProvider;

  private Provider<RecentPhotosProvider> recentPhotosProviderProvider;

  private Provider<RecentPhotosPickerViewState> recentPhotosPickerViewStateProvider;

  private Provider<PhotoPickerViewState> photoPickerViewStateProvider;

  private Provider<RecentPhotosPickerViewController> recentPhotosPickerViewControllerProvider;

  private MembersInjector<PhotoPickerViewController> viewControllerInjector;

  private DaggerPhotoPickerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The recent photos source and the recent-photos view state must be assigned before the
    // recent-photos coordinator factory below is created, because it receives these fields'
    // current values.
    this.recentPhotosProviderProvider = new RecentPhotosProviderSupplier(builder.userComponent);

    this.recentPhotosPickerViewStateProvider =
        DoubleCheck.provider(
            RecentPhotosPickerModule_ViewStateFactory.create(builder.recentPhotosPickerModule));

    // One Realm wrapper and one Schedulers wrapper are shared by both coordinators; neither
    // caches, so each get asks the UserComponent again.
    this.realmProvider = new RealmProvider(builder.userComponent);

    this.schedulersProvider = new SchedulersProvider(builder.userComponent);

    // Cached by DoubleCheck, so the photo picker coordinator and the recent-photos view controller
    // built later receive the same recent-photos coordinator object.
    this.recentPhotosPickerCoordinatorProvider =
        DoubleCheck.provider(
            RecentPhotosPickerModule_CoordinatorFactory.create(
                builder.recentPhotosPickerModule,
                recentPhotosProviderProvider,
                recentPhotosPickerViewStateProvider,
                realmProvider,
                schedulersProvider));

    this.photoPickerViewStateProvider =
        DoubleCheck.provider(PhotoPickerModule_ViewStateFactory.create(builder.photoPickerModule));

    this.photoRepositoryProvider = new PhotoRepositoryProvider(builder.userComponent);

    this.permissionHelperProvider = new PermissionHelperProvider(builder.userComponent);

    // Built after recentPhotosPickerCoordinatorProvider, photoPickerViewStateProvider,
    // photoRepositoryProvider and permissionHelperProvider are assigned; any of them still
    // unassigned here would be passed in as null.
    this.photoPickerCoordinatorProvider =
        DoubleCheck.provider(
            PhotoPickerModule_CoordinatorFactory.create(
                builder.photoPickerModule,
                recentPhotosPickerCoordinatorProvider,
                photoPickerViewStateProvider,
                realmProvider,
                photoRepositoryProvider,
                permissionHelperProvider,
                schedulersProvider));

    // Pairs the shared recent-photos coordinator with the same cached view state that coordinator
    // was given, so the controller and the coordinator work on one view state.
    this.recentPhotosPickerViewControllerProvider =
        DoubleCheck.provider(
            RecentPhotosPickerModule_ViewControllerFactory.create(
                builder.recentPhotosPickerModule,
                recentPhotosPickerCoordinatorProvider,
                recentPhotosPickerViewStateProvider));

    // The injector gets only cached providers, so injecting a view controller after getPresenter
    // reuses the coordinator that getPresenter returned.
    this.viewControllerInjector =
        PhotoPickerViewController_MembersInjector.create(
            photoPickerCoordinatorProvider,
            photoPickerViewStateProvider,
            recentPhotosPickerViewControllerProvider);
  }

  /**
   * Returns the cached coordinator; the first call builds the whole chain, including the
   * recent-photos coordinator it depends on.
   */
  @Override
  public PhotoPickerCoordinator getPresenter() {
    return photoPickerCoordinatorProvider.get();
  }

  @Override
  public void inject(PhotoPickerViewController view) {
    viewControllerInjector.injectMembers(view);
  }

  public static final class Builder {
    private PhotoPickerModule photoPickerModule;

    private RecentPhotosPickerModule recentPhotosPickerModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Unlike the other two inputs, a missing RecentPhotosPickerModule is replaced by a fresh
     * no-argument instance, while a missing PhotoPickerModule or UserComponent raises
     * IllegalStateException naming its class. For example, setting only photoPickerModule and
     * userComponent still builds, with a default recent-photos module.
     */
    public PhotoPickerComponent build() {
      if (recentPhotosPickerModule == null) {
        this.recentPhotosPickerModule = new RecentPhotosPickerModule();
      }
      if (photoPickerModule == null) {
        throw new IllegalStateException(PhotoPickerModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoPickerComponent(this);
    }

    public Builder photoPickerModule(PhotoPickerModule photoPickerModule) {
      this.photoPickerModule = Preconditions.checkNotNull(photoPickerModule);
      return this;
    }

    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    /**
     * Overrides the default that build would create; null is rejected here with a
     * NullPointerException.
     */
    public Builder recentPhotosPickerModule(RecentPhotosPickerModule recentPhotosPickerModule) {
      this.recentPhotosPickerModule = Preconditions.checkNotNull(recentPhotosPickerModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Each wrapper below turns one UserComponent accessor into a Provider and throws
   * NullPointerException with the given message if that accessor returns null.
   */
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

  private static class PermissionHelperProvider implements Provider<PermissionHelper> {
    private final UserComponent userComponent;

    PermissionHelperProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PermissionHelper get() {
      return Preconditions.checkNotNull(
          userComponent.permissionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to recentPhotosProvider() on every get without caching, so the recent-photos
   * coordinator receives whatever object the UserComponent returns when that coordinator is first
   * created.
   */
  private static class RecentPhotosProviderSupplier implements Provider<RecentPhotosProvider> {
    private final UserComponent userComponent;

    RecentPhotosProviderSupplier(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public RecentPhotosProvider get() {
      return Preconditions.checkNotNull(
          userComponent.recentPhotosProvider(),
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
}
