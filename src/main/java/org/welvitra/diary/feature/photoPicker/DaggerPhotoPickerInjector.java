/*
 * Assembles the objects behind the photo picker dialog and hands them out in two ways:
 * getCoordinator returns the photo picker coordinator, and inject fills a
 * PhotoPickerViewController with that coordinator, its view state and a recent-photos
 * sub-controller. Builder collects two modules and a UserScopeInjector, and initialize then wires
 * the Provider fields from them in dependency order. Values from UserScopeInjector are fetched
 * anew on every get through small wrapper providers. Each module-made object is wrapped by
 * DoubleCheck, so the component creates it at most once and every consumer shares that one
 * instance.
 */
package org.welvitra.diary.feature.photoPicker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.RecentPhotosProviderImpl;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerViewState;
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule;
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerViewController;

public final class DaggerPhotoPickerInjector implements PhotoPickerInjector {
  private Provider<RecentPhotosProviderImpl> recentPhotosProvider;

  /**
   * There is one recent-photos view state per component, because of the DoubleCheck wrapper. The
   * recent-photos coordinator and the recent-photos view controller therefore receive the same
   * object.
   */
  private Provider<RecentPhotosPickerViewState> recentPhotosPickerViewState;

  private Provider<Schedulers> schedulers;

  private Provider<RecentPhotosPickerCoordinator> recentPhotosPickerCoordinator;

  private Provider<Repositories> repositories;

  private Provider<PhotoPickerViewState> photoPickerViewState;

  private Provider<PermissionHelper> permissionHelper;

  private Provider<PhotoPickerCoordinator> photoPickerCoordinator;

  private Provider<RecentPhotosPickerViewController> recentPhotosPickerViewController;

  /**
   * Captures the same memoized providers that getCoordinator uses, so a controller injected here
   * and a caller of getCoordinator see one coordinator instance.
   */
  private MembersInjector<PhotoPickerViewController> photoPickerViewControllerMembersInjector;

  /**
   * Only build calls this, passing its own non-null builder; the assert runs only when assertions
   * are enabled.
   */
  private DaggerPhotoPickerInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, because each factory copies the provider fields it is
   * given when it is created. A provider must therefore be assigned before any line that passes it
   * on. Moving the schedulers line below the recent-photos coordinator, for example, would hand
   * that factory a null provider.
   */
  private void initialize(final Builder builder) {

    // Reads userScopeInjector from the builder, which build has already checked to be non-null.
    this.recentPhotosProvider =
        new RecentPhotosProviderProvider(builder.userScopeInjector);

    this.recentPhotosPickerViewState =
        DoubleCheck.provider(
            RecentPhotosPickerModule_ViewStateFactory.create(builder.recentPhotosPickerModule));

    this.schedulers = new SchedulersProvider(builder.userScopeInjector);

    // On the first get this resolves recentPhotosProvider and schedulers from the user scope,
    // along with the memoized recent-photos view state. The result is then cached for the
    // component's lifetime.
    this.recentPhotosPickerCoordinator =
        DoubleCheck.provider(
            RecentPhotosPickerModule_CoordinatorFactory.create(
                builder.recentPhotosPickerModule,
                recentPhotosProvider,
                recentPhotosPickerViewState,
                schedulers));

    this.repositories = new RepositoriesProvider(builder.userScopeInjector);

    this.photoPickerViewState =
        DoubleCheck.provider(PhotoPickerModule_ViewStateFactory.create(builder.photoPickerModule));

    this.permissionHelper = new PermissionHelperProvider(builder.userScopeInjector);

    // Depends on the memoized recent-photos coordinator, so the photo picker coordinator shares
    // the single recent-photos graph built above.
    this.photoPickerCoordinator =
        DoubleCheck.provider(
            PhotoPickerModule_CoordinatorFactory.create(
                builder.photoPickerModule,
                recentPhotosPickerCoordinator,
                repositories,
                photoPickerViewState,
                permissionHelper));

    // Takes the same two memoized providers as the recent-photos coordinator, so the
    // sub-controller and its coordinator work on one view state.
    this.recentPhotosPickerViewController =
        DoubleCheck.provider(
            RecentPhotosPickerModule_ViewControllerFactory.create(
                builder.recentPhotosPickerModule,
                recentPhotosPickerCoordinator,
                recentPhotosPickerViewState));

    this.photoPickerViewControllerMembersInjector =
        PhotoPickerViewController_MembersInjector.create(
            photoPickerCoordinator, photoPickerViewState, recentPhotosPickerViewController);
  }

  @Override
  public PhotoPickerCoordinator getCoordinator() {
    // The first call builds the coordinator and, through it, the recent-photos coordinator and
    // both view states. Later calls return the cached instance.
    return photoPickerCoordinator.get();
  }

  @Override
  public void inject(PhotoPickerViewController photoPickerViewController) {
    // Delegates to the members injector; a null controller raises NullPointerException there.
    photoPickerViewControllerMembersInjector.injectMembers(photoPickerViewController);
  }

  /**
   * Each wrapper below forwards get to one UserScopeInjector method on every call, without
   * caching. A null answer becomes a NullPointerException carrying the given message.
   */
  private static class PermissionHelperProvider implements Provider<PermissionHelper> {
    private final UserScopeInjector userScopeInjector;

    PermissionHelperProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PermissionHelper get() {
      return Preconditions.checkNotNull(
          userScopeInjector.permissionHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoriesProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserScopeInjector userScopeInjector;

    SchedulersProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(
          userScopeInjector.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RecentPhotosProviderProvider implements Provider<RecentPhotosProviderImpl> {
    private final UserScopeInjector userScopeInjector;

    RecentPhotosProviderProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public RecentPhotosProviderImpl get() {
      return Preconditions.checkNotNull(
          userScopeInjector.recentPhotosProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private RecentPhotosPickerModule recentPhotosPickerModule;

    private PhotoPickerModule photoPickerModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * Creates a default RecentPhotosPickerModule when none was set. It throws
     * IllegalStateException, naming the missing type, if photoPickerModule or userScopeInjector
     * was never supplied.
     */
    public PhotoPickerInjector build() {
      if (recentPhotosPickerModule == null) {
        this.recentPhotosPickerModule = new RecentPhotosPickerModule();
      }
      if (photoPickerModule == null) {
        throw new IllegalStateException(PhotoPickerModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoPickerInjector(this);
    }

    public Builder photoPickerModule(PhotoPickerModule photoPickerModule) {
      this.photoPickerModule = Preconditions.checkNotNull(photoPickerModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Rejects null but keeps nothing, so the argument has no effect on the component.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder recentPhotosPickerModule(RecentPhotosPickerModule recentPhotosPickerModule) {
      // Optional: replaces the default module that build would otherwise create. Calling a setter
      // twice keeps the last value.
      this.recentPhotosPickerModule = Preconditions.checkNotNull(recentPhotosPickerModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }
}
