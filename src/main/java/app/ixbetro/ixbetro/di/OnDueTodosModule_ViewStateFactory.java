/*
 * Supplies an OnDueTodosViewState on each get() by calling the module's viewState method, which
 * needs no inputs. It throws a NullPointerException if the result is null.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState;

public final class OnDueTodosModule_ViewStateFactory implements Factory<OnDueTodosViewState> {
  private final OnDueTodosModule module;

  public OnDueTodosModule_ViewStateFactory(OnDueTodosModule module) {
    this.module = module;
  }

  @Override
  public OnDueTodosViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module; viewState runs only on later get calls.
   */
  public static Factory<OnDueTodosViewState> create(OnDueTodosModule module) {
    return new OnDueTodosModule_ViewStateFactory(module);
  }
}
