/*
 * Wires the detail-item photos screen. The builder collects two modules and a UserScopeInjector,
 * build() checks that all three are present, and initialize() then chains factories so that view
 * state, repositories and the shared photos coordinator feed the detail coordinator and the photos
 * view controller. Most providers are wrapped in DoubleCheck, so each such object is made once per
 * instance of this injector and then reused. getCoordinator() and inject() read from the same
 * graph, so the coordinator they hand out and the one set on the view controller are the same
 * object.
 */
package org.welvitra.diary.feature.detailItemPhotos;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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

public final class DaggerDetailItemPhotosInjector implements DetailItemPhotosInjector {
  private Provider<DetailItemPhotosViewState> detailItemPhotosViewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PhotosViewState> photosViewStateProvider;

  private Provider<PhotosCoordinator> photosCoordinatorProvider;

  private Provider<DetailItemPhotosCoordinator> detailItemPhotosCoordinatorProvider;

  private Provider<PhotosViewController> photosViewControllerProvider;

  private MembersInjector<DetailItemPhotosViewController> detailItemPhotosViewControllerMembersInjector;

  private DaggerDetailItemPhotosInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it is created, because a factory
   * captures the field's current value; moving a line above its inputs would pass null into that
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.detailItemPhotosViewStateProvider =
        DoubleCheck.provider(
            DetailItemPhotosModule_ViewStateFactory.create(builder.detailItemPhotosModule));
    // Not wrapped in DoubleCheck, so every get() asks the user-scope injector again, and reuse
    // depends on that injector's own binding.
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.photosViewStateProvider =
        DoubleCheck.provider(PhotosModule_ViewStateFactory.create(builder.photosModule));
    // The photos coordinator receives the same cached photosViewStateProvider that the photos view
    // controller gets below, so both share one PhotosViewState.
    this.photosCoordinatorProvider =
        DoubleCheck.provider(
            PhotosModule_CoordinatorFactory.create(builder.photosModule, photosViewStateProvider));
    this.detailItemPhotosCoordinatorProvider =
        DoubleCheck.provider(
            DetailItemPhotosModule_CoordinatorFactory.create(
                builder.detailItemPhotosModule,
                detailItemPhotosViewStateProvider,
                repositoriesProvider,
                photosCoordinatorProvider));
    this.photosViewControllerProvider =
        DoubleCheck.provider(
            PhotosModule_ViewControllerFactory.create(
                builder.photosModule, photosViewStateProvider, photosCoordinatorProvider));
    // The members injector holds the cached providers, so every view controller injected through
    // this instance receives the same coordinator, view state and photos view controller.
    this.detailItemPhotosViewControllerMembersInjector =
        DetailItemPhotosViewController_MembersInjector.create(
            detailItemPhotosCoordinatorProvider,
            detailItemPhotosViewStateProvider,
            photosViewControllerProvider);
  }

  @Override
  public DetailItemPhotosCoordinator getCoordinator() {
    return detailItemPhotosCoordinatorProvider.get();
  }

  @Override
  public void inject(DetailItemPhotosViewController viewController) {
    detailItemPhotosViewControllerMembersInjector.injectMembers(viewController);
  }

  public static final class Builder {
    private DetailItemPhotosModule detailItemPhotosModule;

    private PhotosModule photosModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * All three inputs are required; a missing one raises IllegalStateException whose message is
     * the class's canonical name followed by " must be set".
     */
    public DetailItemPhotosInjector build() {
      if (detailItemPhotosModule == null) {
        throw new IllegalStateException(
            DetailItemPhotosModule.class.getCanonicalName() + " must be set");
      }
      if (photosModule == null) {
        throw new IllegalStateException(PhotosModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailItemPhotosInjector(this);
    }

    public Builder detailItemPhotosModule(DetailItemPhotosModule detailItemPhotosModule) {
      this.detailItemPhotosModule = Preconditions.checkNotNull(detailItemPhotosModule);
      return this;
    }

    /** @deprecated An instance of this module is not used in the component. */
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

  /**
   * Adapts the user-scope injector's repositoryProvider() method to the Provider interface so it
   * can be passed to factories like any other binding; a null from that method becomes a
   * NullPointerException.
   */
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
}
