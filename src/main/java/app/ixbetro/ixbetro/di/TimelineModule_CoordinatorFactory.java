/*
 * Provides a TimelineCoordinator that the module builds from a view state and a Repositories
 * object, both pulled from providers only when get() is invoked. Unlike the TemplatesList
 * coordinator, it takes no schedulers. A null coordinator causes a NullPointerException with the
 * fixed message.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState;

public final class TimelineModule_CoordinatorFactory implements Factory<TimelineCoordinator> {
  private final TimelineModule module;

  private final Provider<TimelineViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public TimelineModule_CoordinatorFactory(
      TimelineModule module,
      Provider<TimelineViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public TimelineCoordinator get() {
    // The view state is fetched before the repositories, matching the module method's parameter
    // order, and every call repeats both lookups.
    return Preconditions.checkNotNull(module.coordinator(viewStateProvider.get(), repositoriesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimelineCoordinator> create(
      TimelineModule module,
      Provider<TimelineViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // Equivalent to the constructor.
    return new TimelineModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
