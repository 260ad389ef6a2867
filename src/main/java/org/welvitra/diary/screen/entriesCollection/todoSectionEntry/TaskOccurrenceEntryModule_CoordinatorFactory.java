/*
 * Produces the to-do section entry coordinator by asking the module to build one from whatever the
 * view-state and repositories providers return. Each get repeats both reads and the module call,
 * with no caching of its own. A single shared coordinator results only because the injector wraps
 * this factory in DoubleCheck.
 */
package org.welvitra.diary.screen.entriesCollection.todoSectionEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryViewState;

public final class TaskOccurrenceEntryModule_CoordinatorFactory
    implements Factory<TodoSectionEntryCoordinator> {
  private final TaskOccurrenceEntryModule module;

  private final Provider<TodoSectionEntryViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public TaskOccurrenceEntryModule_CoordinatorFactory(
      TaskOccurrenceEntryModule module,
      Provider<TodoSectionEntryViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These checks run only with assertions enabled; otherwise a null argument surfaces later as a
    // NullPointerException in get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public TodoSectionEntryCoordinator get() {
    // Both providers are read before module.coordinator runs, so a failure in either stops
    // construction; a null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoSectionEntryCoordinator> create(
      TaskOccurrenceEntryModule module,
      Provider<TodoSectionEntryViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new TaskOccurrenceEntryModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider);
  }
}
