/*
 * Supplies the pick-template view state by calling the module's viewState() on each get(). A null
 * result becomes an exception with a fixed message, and nothing is cached here.
 */
package org.welvitra.diary.screen.pickTemplate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateViewState;

public final class PickTemplateModule_ViewStateFactory implements Factory<PickTemplateViewState> {
  private final PickTemplateModule module;

  public PickTemplateModule_ViewStateFactory(PickTemplateModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PickTemplateViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PickTemplateViewState> create(PickTemplateModule module) {
    return new PickTemplateModule_ViewStateFactory(module);
  }
}
