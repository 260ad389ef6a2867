/*
 * Builds the screen's AllProgressesCoordinator by handing one instance each of the view state,
 * Realm, ProgressRepository and Schedulers to AllProgressesModule.presenter. The four providers
 * are held unresolved and asked for values only inside get. Every call to get therefore resolves
 * them anew and calls the module again, and any caching has to come from whatever wraps this
 * factory.
 */
package org.welvitra.diary.screen.progressesList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository;

public final class AllProgressesModule_PresenterFactory
    implements Factory<AllProgressesCoordinator> {
  private final AllProgressesModule module;

  private final Provider<AllProgressesViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<ProgressRepository> repositoryProvider;

  private final Provider<Schedulers> schedulersProvider;

  public AllProgressesModule_PresenterFactory(
      AllProgressesModule module,
      Provider<AllProgressesViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<ProgressRepository> repositoryProvider,
      Provider<Schedulers> schedulersProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, at the first get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AllProgressesCoordinator get() {
    // A null return from the module method is turned into a NullPointerException with the message
    // below rather than passed on to callers.
    return Preconditions.checkNotNull(
        module.presenter(
            viewStateProvider.get(),
            realmProvider.get(),
            repositoryProvider.get(),
            schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllProgressesCoordinator> create(
      AllProgressesModule module,
      Provider<AllProgressesViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<ProgressRepository> repositoryProvider,
      Provider<Schedulers> schedulersProvider) {
    return new AllProgressesModule_PresenterFactory(
        module, viewStateProvider, realmProvider, repositoryProvider, schedulersProvider);
  }
}
