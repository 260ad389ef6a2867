package org.welvitra.diary.screen.todo.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoViewState;

public final class EditTodoModule_ViewStateFactory implements Factory<EditTodoViewState> {
  private final EditTodoModule module;

  public EditTodoModule_ViewStateFactory(EditTodoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditTodoViewState get() {
    // Each call asks the module again. A null view state throws a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditTodoViewState> create(EditTodoModule module) {
    return new EditTodoModule_ViewStateFactory(module);
  }
}
