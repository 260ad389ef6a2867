/*
 * Exposes the module's viewState method as a Factory with no dependencies and turns a null result
 * into a NullPointerException.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState;

public final class TemplatesListModule_ViewStateFactory implements Factory<TemplatesListViewState> {
  private final TemplatesListModule module;

  public TemplatesListModule_ViewStateFactory(TemplatesListModule module) {
    this.module = module;
  }

  @Override
  public TemplatesListViewState get() {
    // Nothing is cached: each get() asks the module again, and the message treats the module
    // method as one that must not return null.
    return Preconditions.checkNotNull(module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplatesListViewState> create(TemplatesListModule module) {
    return new TemplatesListModule_ViewStateFactory(module);
  }
}
