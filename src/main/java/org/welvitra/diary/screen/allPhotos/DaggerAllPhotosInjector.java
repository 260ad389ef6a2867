/*
 * Wires the object graph for the all-photos screen. The Builder collects two modules and a
 * user-scope injector, build checks that all three are set, and the constructor runs initialize to
 * create every provider. Both view states, both coordinators and the photos view controller are
 * cached per injector instance. Repositories, the app-event relay and the preference editor are
 * fetched from the user-scope injector on each request. getCoordinator and inject read the same
 * cached coordinator provider, so the coordinator returned and the one placed in the controller
 * are a single instance.
 */
package org.welvitra.diary.screen.allPhotos;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.PhotosModule;
import org.welvitra.diary.dagger2.activity.PhotosModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.PhotosModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.PhotosModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.photos.PhotosCoordinator;
import org.welvitra.diary.feature.photos.PhotosViewController;
import org.welvitra.diary.feature.photos.PhotosViewState;

public final class DaggerAllPhotosInjector implements AllPhotosInjector {
  /**
   * Every provider field is assigned once, in initialize, and afterwards only read by
   * getCoordinator and inject.
   */
  private Provider<AllPhotosViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PhotosViewState> photosViewStateProvider;

  private Provider<PhotosCoordinator> photosCoordinatorProvider;

  private Provider<AllPhotosCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<PhotosViewController> photosViewControllerProvider;

  private MembersInjector<AllPhotosViewController> allPhotosViewControllerMembersInjector;

  private DaggerAllPhotosInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: create stores the field's current value, so each provider must be created
   * after the providers passed into it. Moving a line above one of its dependencies would capture
   * null.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first value produced, so every later get on this injector returns the
    // same view state.
    this.viewStateProvider =
        DoubleCheck.provider(AllPhotosModule_ViewStateFactory.create(builder.allPhotosModule));
    // This provider is not cached, so every get asks the user-scope injector again.
    this.repositoriesProvider = new AllPhotosRepositoriesProvider(builder.userScopeInjector);
    this.photosViewStateProvider =
        DoubleCheck.provider(PhotosModule_ViewStateFactory.create(builder.photosModule));
    // Unlike the all-photos coordinator, the photos coordinator is built from the cached photos
    // view state alone and takes no repositories.
    this.photosCoordinatorProvider =
        DoubleCheck.provider(
            PhotosModule_CoordinatorFactory.create(
                builder.photosModule, photosViewStateProvider));
    // The all-photos coordinator receives the cached photos coordinator, so the one inside it is
    // the same instance later given to the photos view controller.
    this.coordinatorProvider =
        DoubleCheck.provider(
            AllPhotosModule_CoordinatorFactory.create(
                builder.allPhotosModule,
                viewStateProvider,
                repositoriesProvider,
                photosCoordinatorProvider));
    this.appEventProvider = new AllPhotosPublishRelayProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new AllPhotosPreferenceEditorProvider(builder.userScopeInjector);
    // This is built from the same photos view state and coordinator providers, so the view
    // controller and the coordinator share those objects.
    this.photosViewControllerProvider =
        DoubleCheck.provider(
            PhotosModule_ViewControllerFactory.create(
                builder.photosModule, photosViewStateProvider, photosCoordinatorProvider));
    // The members injector is created last because it needs five of the providers above.
    this.allPhotosViewControllerMembersInjector =
        AllPhotosViewController_MembersInjector.create(
            coordinatorProvider,
            viewStateProvider,
            appEventProvider,
            preferenceEditorProvider,
            photosViewControllerProvider);
  }

  @Override
  public AllPhotosCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(AllPhotosViewController controller) {
    allPhotosViewControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Adapts the user-scope injector's repositoryProvider method to a Provider, turning a null
   * result into a NullPointerException with the message below.
   */
  private static class AllPhotosRepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector injector;

    AllPhotosRepositoriesProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          injector.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AllPhotosPublishRelayProvider
      implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector injector;

    AllPhotosPublishRelayProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          injector.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AllPhotosPreferenceEditorProvider
      implements Provider<PreferenceEditor> {
    private final UserScopeInjector injector;

    AllPhotosPreferenceEditorProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          injector.preferenceEditor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private UserScopeInjector userScopeInjector;

    private PhotosModule photosModule;

    private AllPhotosModule allPhotosModule;

    private Builder() {}

    public AllPhotosInjector build() {
      // The required inputs are checked in a fixed order, so when several are missing, the
      // IllegalStateException names only the first one, allPhotosModule.
      if (allPhotosModule == null) {
        throw new IllegalStateException(AllPhotosModule.class.getCanonicalName() + " must be set");
      }
      if (photosModule == null) {
        throw new IllegalStateException(PhotosModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllPhotosInjector(this);
    }

    public Builder allPhotosModule(AllPhotosModule allPhotosModule) {
      // Null is rejected here with a NullPointerException rather than at build time, and calling a
      // setter again replaces the earlier value.
      this.allPhotosModule = Preconditions.checkNotNull(allPhotosModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     * is a no-op.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder photosModule(PhotosModule photosModule) {
      this.photosModule = Preconditions.checkNotNull(photosModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }
}
