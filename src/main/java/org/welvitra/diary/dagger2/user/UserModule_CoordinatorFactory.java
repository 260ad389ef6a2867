/*
 * Assembles a UserCoordinator from seven dependencies: view state, repositories, reminder
 * scheduler, user DAO, photo storage, swatch extractor and preference editor. get() draws one
 * value from each provider and passes them, in that order, to UserModule.coordinator(). Every
 * dependency is held as a Provider, so nothing is resolved until get() runs, and each call repeats
 * the whole resolution.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.business.user.UserCoordinator;
import org.welvitra.diary.appcore.business.user.UserViewState;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.ReminderScheduler;
import org.welvitra.diary.appcore.component.SwatchExtractor;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;

/**
 * The fields are final and set once in the constructor; the factory holds only the module and the
 * providers, never a built coordinator.
 */
public final class UserModule_CoordinatorFactory implements Factory<UserCoordinator> {
  private final UserModule module;

  private final Provider<UserViewState> userViewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<SwatchExtractor> swatchExtractorProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public UserModule_CoordinatorFactory(UserModule module,
      Provider<UserViewState> userViewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<UserDAO> userDAOProvider, Provider<PhotoStorage> photoStorageProvider,
      Provider<SwatchExtractor> swatchExtractorProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // Each assert guards one parameter, but only when the JVM runs with assertions enabled;
    // without them a null provider is accepted here and shows up as a NullPointerException on the
    // first get().
    assert module != null;
    this.module = module;
    assert userViewStateProvider != null;
    this.userViewStateProvider = userViewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert reminderSchedulerProvider != null;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    assert userDAOProvider != null;
    this.userDAOProvider = userDAOProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert swatchExtractorProvider != null;
    this.swatchExtractorProvider = swatchExtractorProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  @Override
  public UserCoordinator get() {
    // Java evaluates the seven provider.get() calls left to right, so userViewStateProvider is
    // resolved first and preferenceEditorProvider last, and if any of them throws, coordinator()
    // is never reached. A null return from the module makes checkNotNull throw
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.coordinator(userViewStateProvider.get(), repositoriesProvider.get(), reminderSchedulerProvider.get(), userDAOProvider.get(), photoStorageProvider.get(), swatchExtractorProvider.get(), preferenceEditorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCoordinator> create(UserModule module,
      Provider<UserViewState> userViewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<UserDAO> userDAOProvider, Provider<PhotoStorage> photoStorageProvider,
      Provider<SwatchExtractor> swatchExtractorProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // Does the same as calling the constructor, but hands the factory back typed as
    // Factory<UserCoordinator>.
    return new UserModule_CoordinatorFactory(module, userViewStateProvider, repositoriesProvider, reminderSchedulerProvider, userDAOProvider, photoStorageProvider, swatchExtractorProvider, preferenceEditorProvider);
  }
}
