/*
 * Dagger component that injects a PhotoUploadJobService with repositories, photo storage,
 * connectivity and a preference editor, all taken from a UserScopeInjector. Builder.build() needs
 * only that injector. initialize() wraps each of the four injector accessors in a small provider
 * class and passes them to the service's members injector. None of these providers is cached, so
 * every get() calls the injector again and throws if the injector returns null.
 */
package org.welvitra.diary.dagger2;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Connectivity;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.database.PhotoUploadJobService;
import org.welvitra.diary.database.PhotoUploadJobService_MembersInjector;

public final class DaggerPhotoUploadJobServiceComponent
    implements PhotoUploadJobServiceComponent {
  /**
   * Each field holds a thin adapter over one UserScopeInjector method, so whether instances are
   * shared depends entirely on what the injector returns.
   */
  private Provider<Repositories> repositoriesProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<Connectivity> connectivityProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<PhotoUploadJobService> photoUploadJobServiceMembersInjector;

  private DaggerPhotoUploadJobServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoriesProvider =
        new RepositoriesProvider(builder.userScopeInjector);
    this.photoStorageProvider =
        new PhotoStorageProvider(builder.userScopeInjector);
    this.connectivityProvider =
        new ConnectivityProvider(builder.userScopeInjector);
    this.preferenceEditorProvider =
        new PreferenceEditorProvider(builder.userScopeInjector);
    // Every argument has a different type, so the compiler enforces the order create() takes:
    // repositories, photo storage, connectivity, preference editor.
    this.photoUploadJobServiceMembersInjector =
        PhotoUploadJobService_MembersInjector.create(
            repositoriesProvider,
            photoStorageProvider,
            connectivityProvider,
            preferenceEditorProvider);
  }

  /**
   * inject() can be called again for another service instance, and the providers ask the injector
   * afresh each time.
   */
  @Override
  public void inject(PhotoUploadJobService photoUploadJobService) {
    photoUploadJobServiceMembersInjector.injectMembers(photoUploadJobService);
  }

  public static final class Builder {
    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public PhotoUploadJobServiceComponent build() {
      // The injector is the only required input; without it, every provider above would hold null.
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoUploadJobServiceComponent(this);
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * This class and the three below share one shape. Each stores the injector and, on every get(),
   * calls one of its accessors, throwing NullPointerException with the message below if the
   * accessor returns null.
   */
  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector userScopeInjector;

    PreferenceEditorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userScopeInjector.preferenceEditor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConnectivityProvider implements Provider<Connectivity> {
    private final UserScopeInjector userScopeInjector;

    ConnectivityProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Connectivity get() {
      return Preconditions.checkNotNull(
          userScopeInjector.connectivity(),
          "Cannot return null from a non-@Nullable component method");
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
          userScopeInjector.photoStorage(),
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
      // The accessor's name differs from the type: Repositories come from repositoryProvider().
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
