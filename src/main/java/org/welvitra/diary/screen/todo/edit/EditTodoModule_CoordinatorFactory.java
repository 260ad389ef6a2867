package org.welvitra.diary.screen.todo.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoCoordinator;
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoViewState;

public final class EditTodoModule_CoordinatorFactory implements Factory<EditTodoCoordinator> {
  private final EditTodoModule module;

  private final Provider<EditTodoViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  public EditTodoModule_CoordinatorFactory(
      EditTodoModule module,
      Provider<EditTodoViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
          Provider<PreferenceEditor> preferenceEditorProvider,
          Provider<PhotoStorage> photoStorageProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails on the first get().
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
  }

  @Override
  public EditTodoCoordinator get() {
    // Each get() calls all four providers in argument order and then the module. A null from
    // coordinator() becomes a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(), repositoriesProvider.get(),
            preferenceEditorProvider.get(), photoStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerEditTaskInjector.initialize(); it is equivalent to calling
   * the constructor.
   */
  public static Factory<EditTodoCoordinator> create(
      EditTodoModule module,
      Provider<EditTodoViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
          Provider<PreferenceEditor> preferenceEditorProvider,
          Provider<PhotoStorage> photoStorageProvider) {
    return new EditTodoModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider, preferenceEditorProvider, photoStorageProvider);
  }
}
