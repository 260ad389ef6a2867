/*
 * Creates the main screen's MainCoordinator by passing sixteen dependencies, each taken from its
 * own Provider, to MainModule.presenter. The constructor only stores the module and providers, and
 * nothing is fetched until get() runs. Each get() reads all sixteen providers again and calls the
 * module once, so repeated calls build separate coordinators unless the caller wraps the factory.
 * DaggerMainInjector does wrap it in DoubleCheck.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Analytics;
import org.welvitra.diary.appcore.component.Connectivity;
import org.welvitra.diary.appcore.component.Environment;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.ReminderScheduler;
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler;
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator;
import org.welvitra.diary.appcore.component.sync.JobScheduler;
import org.welvitra.diary.appcore.component.sync.Sync;
import org.welvitra.diary.appcore.component.sync.UserEntity;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.removeAdsChallenge.OldRemoveAdsChallengeDAO;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;
import org.welvitra.diary.appcore.presentation.screen.main.MainCoordinator;
import org.welvitra.diary.appcore.presentation.screen.main.MainViewState;

public final class MainModule_PresenterFactory implements Factory<MainCoordinator> {
  /**
   * The module's presenter method does the actual construction; this class only gathers the
   * arguments and checks the result for null.
   */
  private final MainModule module;

  private final Provider<Sync> syncProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  /**
   * The injector fills this with its memoized MainViewState provider, so the coordinator gets the
   * same state object that MainViewController is injected with.
   */
  private final Provider<MainViewState> viewStateProvider;

  private final Provider<InitialDataGenerator> initialDataGeneratorProvider;

  private final Provider<SubscriptionHandler> subscriptionHandlerProvider;

  /**
   * Named repositoryProvider here, but it carries the Repositories binding that the drawer
   * coordinator also uses.
   */
  private final Provider<Repositories> repositoryProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<OldRemoveAdsChallengeDAO> oldRemoveAdsChallengeDAOProvider;

  private final Provider<UserEntity> userEntityProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  /**
   * All sixteen provider types are distinct, so passing them in the wrong order fails at compile
   * time instead of mixing up bindings.
   */
  public MainModule_PresenterFactory(
      MainModule module,
      Provider<Sync> syncProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<MainViewState> viewStateProvider,
      Provider<InitialDataGenerator> initialDataGeneratorProvider,
      Provider<SubscriptionHandler> subscriptionHandlerProvider,
      Provider<Repositories> repositoryProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<UserDAO> userDAOProvider,
      Provider<OldRemoveAdsChallengeDAO> oldRemoveAdsChallengeDAOProvider,
      Provider<UserEntity> userEntityProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BoxStore> boxStoreProvider,
      Provider<Environment> environmentProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    // Each assert runs only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert initialDataGeneratorProvider != null;
    this.initialDataGeneratorProvider = initialDataGeneratorProvider;
    assert subscriptionHandlerProvider != null;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert userDAOProvider != null;
    this.userDAOProvider = userDAOProvider;
    assert oldRemoveAdsChallengeDAOProvider != null;
    this.oldRemoveAdsChallengeDAOProvider = oldRemoveAdsChallengeDAOProvider;
    assert userEntityProvider != null;
    this.userEntityProvider = userEntityProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert boxStoreProvider != null;
    this.boxStoreProvider = boxStoreProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert jobSchedulerProvider != null;
    this.jobSchedulerProvider = jobSchedulerProvider;
    assert reminderSchedulerProvider != null;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public MainCoordinator get() {
    // The arguments are evaluated left to right, so the providers resolve in parameter order, and
    // one that throws stops the call before module.presenter runs. With the injector's wiring, a
    // first call makes fifteen userScopeInjector lookups plus one memoized view-state lookup. A
    // null coordinator throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.presenter(
            syncProvider.get(),
            preferenceEditorProvider.get(),
            viewStateProvider.get(),
            initialDataGeneratorProvider.get(),
            subscriptionHandlerProvider.get(),
            repositoryProvider.get(),
            photoStorageProvider.get(),
            userDAOProvider.get(),
            oldRemoveAdsChallengeDAOProvider.get(),
            userEntityProvider.get(),
            analyticsProvider.get(),
            boxStoreProvider.get(),
            environmentProvider.get(),
            connectivityProvider.get(),
            jobSchedulerProvider.get(),
            reminderSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerMainInjector; it forwards every argument unchanged and in the
   * same order to the constructor.
   */
  public static Factory<MainCoordinator> create(
          MainModule module,
          Provider<Sync> syncProvider,
          Provider<PreferenceEditor> preferenceEditorProvider,
          Provider<MainViewState> viewStateProvider,
          Provider<InitialDataGenerator> initialDataGeneratorProvider,
          Provider<SubscriptionHandler> subscriptionHandlerProvider,
          Provider<Repositories> repositoryProvider,
          Provider<PhotoStorage> photoStorageProvider,
          Provider<UserDAO> userDAOProvider,
          Provider<OldRemoveAdsChallengeDAO> oldRemoveAdsChallengeDAOProvider,
          Provider<UserEntity> userEntityProvider,
          Provider<Analytics> analyticsProvider,
          Provider<BoxStore> boxStoreProvider,
          Provider<Environment> environmentProvider,
          Provider<Connectivity> connectivityProvider,
          Provider<JobScheduler> jobSchedulerProvider,
          Provider<ReminderScheduler> reminderSchedulerProvider) {
    return new MainModule_PresenterFactory(
            module,
            syncProvider,
            preferenceEditorProvider,
            viewStateProvider,
            initialDataGeneratorProvider,
            subscriptionHandlerProvider,
            repositoryProvider,
            photoStorageProvider,
            userDAOProvider,
            oldRemoveAdsChallengeDAOProvider,
            userEntityProvider,
            analyticsProvider,
            boxStoreProvider,
            environmentProvider,
            connectivityProvider,
            jobSchedulerProvider,
            reminderSchedulerProvider);
  }
}
