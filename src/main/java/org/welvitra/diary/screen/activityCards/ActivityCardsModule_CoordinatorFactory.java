/*
 * Builds an ActivityCardsCoordinator on request. It pulls a view state and a Repositories instance
 * from their providers and passes both to the module's coordinator method. Every get() asks both
 * providers again and calls the module again, so any caching comes from whatever wraps this
 * factory.
 */
package org.welvitra.diary.screen.activityCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsViewState;

public final class ActivityCardsModule_CoordinatorFactory
    implements Factory<ActivityCardsCoordinator> {
  private final ActivityCardsModule module;

  private final Provider<ActivityCardsViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public ActivityCardsModule_CoordinatorFactory(
      ActivityCardsModule module,
      Provider<ActivityCardsViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These asserts are checked only when assertions are enabled on the JVM; otherwise a null
    // argument is stored and fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public ActivityCardsCoordinator get() {
    // Java evaluates arguments left to right, so the view state is fetched before the
    // repositories. A null coordinator from the module throws a NullPointerException with the
    // message below instead of being returned.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityCardsCoordinator> create(
      ActivityCardsModule module,
      Provider<ActivityCardsViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new ActivityCardsModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider);
  }
}
