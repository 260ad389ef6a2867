/*
 * Supplies an OnDueTodosCoordinator by fetching a view state from its provider and passing it to
 * the module's coordinator method each time get() runs. No instance is kept between calls.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator;
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState;

public final class OnDueTodosModule_CoordinatorFactory implements Factory<OnDueTodosCoordinator> {
  private final OnDueTodosModule module;

  private final Provider<OnDueTodosViewState> viewStateProvider;

  /**
   * The asserts check for null only when assertions are enabled.
   */
  public OnDueTodosModule_CoordinatorFactory(
      OnDueTodosModule module, Provider<OnDueTodosViewState> viewStateProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public OnDueTodosCoordinator get() {
    // If the module returns null, this throws NullPointerException with the message instead of
    // returning it.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnDueTodosCoordinator> create(
      OnDueTodosModule module, Provider<OnDueTodosViewState> viewStateProvider) {
    return new OnDueTodosModule_CoordinatorFactory(module, viewStateProvider);
  }
}
