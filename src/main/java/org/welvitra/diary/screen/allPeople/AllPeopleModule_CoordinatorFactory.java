/*
 * Supplies AllPeopleCoordinator instances by calling AllPeopleModule.coordinator with the current
 * view state, Realm and Schedulers taken from three injected providers. Each get asks those
 * providers again, so whether instances are shared depends on how the providers cache.
 */
package org.welvitra.diary.screen.allPeople;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;

public final class AllPeopleModule_CoordinatorFactory implements Factory<AllPeopleCoordinator> {
  private final AllPeopleModule module;

  private final Provider<AllPeopleViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  public AllPeopleModule_CoordinatorFactory(
      AllPeopleModule module,
      Provider<AllPeopleViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and only surfaces later as a NullPointerException inside get.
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
  public AllPeopleCoordinator get() {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of passing null to callers.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), realmProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllPeopleCoordinator> create(
      AllPeopleModule module,
      Provider<AllPeopleViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    return new AllPeopleModule_CoordinatorFactory(
        module, viewStateProvider, realmProvider, schedulersProvider);
  }
}
