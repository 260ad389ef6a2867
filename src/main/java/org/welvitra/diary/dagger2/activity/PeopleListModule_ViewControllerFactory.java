/*
 * Builds a PeopleListViewController through PeopleListModule.viewController from a
 * PersonViewHolderProvider, the PeopleListCoordinator, the PeopleListViewState and a
 * SimpleAdapterItemsProvider of Person. The providers are captured once at construction. Each
 * get() asks every one of them for a value, left to right, and returns what the module produces,
 * throwing NullPointerException if that is null.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.feature.adapter.person.PersonViewHolderProvider;
import org.welvitra.diary.feature.peopleList.PeopleListCoordinator;
import org.welvitra.diary.feature.peopleList.PeopleListViewController;
import org.welvitra.diary.feature.peopleList.PeopleListViewState;
import org.welvitra.diary.models.Person;

public final class PeopleListModule_ViewControllerFactory implements Factory<PeopleListViewController> {
  private final PeopleListModule module;

  /**
   * This field is a Provider of PersonViewHolderProvider, not the view holder provider itself;
   * get() unwraps it once per call.
   */
  private final Provider<PersonViewHolderProvider> viewHolderProvider;

  private final Provider<PeopleListCoordinator> coordinatorProvider;

  private final Provider<PeopleListViewState> viewStateProvider;

  private final Provider<SimpleAdapterItemsProvider<Person>> itemsProvider;

  public PeopleListModule_ViewControllerFactory(
      PeopleListModule module,
      Provider<PersonViewHolderProvider> viewHolderProvider,
      Provider<PeopleListCoordinator> coordinatorProvider,
      Provider<PeopleListViewState> viewStateProvider,
      Provider<SimpleAdapterItemsProvider<Person>> itemsProvider) {
    // Null checks here depend on JVM assertions being enabled.
    assert module != null;
    this.module = module;
    assert viewHolderProvider != null;
    this.viewHolderProvider = viewHolderProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert itemsProvider != null;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public PeopleListViewController get() {
    // Each call builds a new controller. The coordinator and view state it receives are new or
    // shared according to their own providers, not this class.
    return Preconditions.checkNotNull(
        module.viewController(
            viewHolderProvider.get(),
            coordinatorProvider.get(),
            viewStateProvider.get(),
            itemsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor returning the instance as a Factory.
   */
  public static Factory<PeopleListViewController> create(
      PeopleListModule module,
      Provider<PersonViewHolderProvider> viewHolderProvider,
      Provider<PeopleListCoordinator> coordinatorProvider,
      Provider<PeopleListViewState> viewStateProvider,
      Provider<SimpleAdapterItemsProvider<Person>> itemsProvider) {
    return new PeopleListModule_ViewControllerFactory(
        module, viewHolderProvider, coordinatorProvider, viewStateProvider, itemsProvider);
  }
}
