/*
 * Supplies the all-activities coordinator to Dagger. Each get() call fetches a view state, a Realm
 * and the schedulers from the three held providers, passes them to the module's coordinator
 * method, and rejects a null result. The static create method is how the component wires this
 * factory up, and any caching comes from whatever wraps it.
 */
package org.welvitra.diary.screen.allActivities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;

public final class AllActivitiesModule_CoordinatorFactory implements Factory<AllActivitiesCoordinator> {
  private final AllActivitiesModule module;

  private final Provider<AllActivitiesViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  public AllActivitiesModule_CoordinatorFactory(
      AllActivitiesModule module,
      Provider<AllActivitiesViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, on the first get().
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AllActivitiesCoordinator get() {
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(), realmProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllActivitiesCoordinator> create(
      AllActivitiesModule module,
      Provider<AllActivitiesViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    return new AllActivitiesModule_CoordinatorFactory(
        module, viewStateProvider, realmProvider, schedulersProvider);
  }
}
