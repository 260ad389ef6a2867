package org.welvitra.diary.screen.todo.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.todo.TodoViewState;

public final class TodoModule_ViewStateFactory implements Factory<TodoViewState> {
  private final TodoModule module;

  public TodoModule_ViewStateFactory(TodoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TodoViewState get() {
    // Calls the module anew on each get(). A null view state throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoViewState> create(TodoModule module) {
    return new TodoModule_ViewStateFactory(module);
  }
}
