/*
 * Produces a NoteWidgetConfigCoordinator by pulling the view state and repositories from their
 * providers and passing both to the module's coordinator method.
 */
package org.welvitra.diary.screen.widgets.note.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class NoteWidgetConfigModule_CoordinatorFactory implements Factory<NoteWidgetConfigCoordinator> {
  private final NoteWidgetConfigModule module;

  private final Provider<NoteWidgetConfigViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  /**
   * The asserts run only with assertions enabled; without them a null argument is stored and fails
   * on the first get().
   */
  public NoteWidgetConfigModule_CoordinatorFactory(
      NoteWidgetConfigModule module,
      Provider<NoteWidgetConfigViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  /**
   * Each call resolves both providers and calls the module again, so any caching comes from the
   * caller, which in the injector is DoubleCheck. A null from the module becomes a
   * NullPointerException with the message below.
   */
  @Override
  public NoteWidgetConfigCoordinator get() {
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoteWidgetConfigCoordinator> create(
      NoteWidgetConfigModule module,
      Provider<NoteWidgetConfigViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new NoteWidgetConfigModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
