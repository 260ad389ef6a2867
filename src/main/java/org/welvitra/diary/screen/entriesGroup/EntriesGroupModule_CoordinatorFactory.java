/*
 * Builds the entries group coordinator by reading a view state, repositories and a timeline
 * coordinator from three providers and passing them to the module's coordinator method. Every get
 * repeats the reads and the module call. A single shared coordinator results only when the caller
 * wraps this factory in DoubleCheck, as the entries group injector does. A null result from the
 * module is turned into a NullPointerException.
 */
package org.welvitra.diary.screen.entriesGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupViewState;

public final class EntriesGroupModule_CoordinatorFactory
    implements Factory<EntriesGroupCoordinator> {
  private final EntriesGroupModule module;

  private final Provider<EntriesGroupViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<TimelineCoordinator> timelineCoordinatorProvider;

  public EntriesGroupModule_CoordinatorFactory(
      EntriesGroupModule module,
      Provider<EntriesGroupViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<TimelineCoordinator> timelineCoordinatorProvider) {
    // Assertions guard the four arguments only when enabled; without them a null module or
    // provider fails later, at the first get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert timelineCoordinatorProvider != null;
    this.timelineCoordinatorProvider = timelineCoordinatorProvider;
  }

  @Override
  public EntriesGroupCoordinator get() {
    // Java evaluates the arguments left to right, so view state, repositories and timeline
    // coordinator are read in that order, and an exception from one means the later providers are
    // never called.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(), repositoriesProvider.get(), timelineCoordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntriesGroupCoordinator> create(
      EntriesGroupModule module,
      Provider<EntriesGroupViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<TimelineCoordinator> timelineCoordinatorProvider) {
    return new EntriesGroupModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider, timelineCoordinatorProvider);
  }
}
