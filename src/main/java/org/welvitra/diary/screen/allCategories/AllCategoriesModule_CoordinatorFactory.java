/*
 * Supplies the all-categories coordinator: each get() pulls a view state, a Realm and a Schedulers
 * from the three stored providers, passes them to the module's coordinator method, and throws
 * NullPointerException with the given message if that returns null. The component builds it
 * through the static create method and wraps it in DoubleCheck, so in practice get() runs once per
 * component.
 */
package org.welvitra.diary.screen.allCategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;

public final class AllCategoriesModule_CoordinatorFactory implements Factory<AllCategoriesCoordinator> {
  private final AllCategoriesModule module;

  private final Provider<AllCategoriesViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  public AllCategoriesModule_CoordinatorFactory(
      AllCategoriesModule module,
      Provider<AllCategoriesViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get().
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
  public AllCategoriesCoordinator get() {
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), realmProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllCategoriesCoordinator> create(
      AllCategoriesModule module,
      Provider<AllCategoriesViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    return new AllCategoriesModule_CoordinatorFactory(
        module, viewStateProvider, realmProvider, schedulersProvider);
  }
}
