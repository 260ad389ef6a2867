package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.helper.RepositoryHelper;
import org.welvitra.diary.data.repository.todo.TodoRepository;

public final class RepositoryModule_TaskRepositoryFactory implements Factory<TodoRepository> {
  private final RepositoryModule module;

  private final Provider<RepositoryHelper> helperProvider;

  public RepositoryModule_TaskRepositoryFactory(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public TodoRepository get() {
    // The helper is fetched again on every call. A null repository throws NullPointerException.
    return Preconditions.checkNotNull(
        module.taskRepository(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoRepository> create(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    return new RepositoryModule_TaskRepositoryFactory(module, helperProvider);
  }
}
