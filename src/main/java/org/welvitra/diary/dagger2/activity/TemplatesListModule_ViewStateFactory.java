/*
 * Supplies a TemplatesListViewState by calling TemplatesListModule.viewState on each get, with no
 * caching, and fails on a null result.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState;

public final class TemplatesListModule_ViewStateFactory implements Factory<TemplatesListViewState> {
  private final TemplatesListModule module;

  public TemplatesListModule_ViewStateFactory(TemplatesListModule module) {
    // Effective only with assertions enabled; a null module otherwise fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public TemplatesListViewState get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so no
    // null reaches callers.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplatesListViewState> create(TemplatesListModule module) {
    return new TemplatesListModule_ViewStateFactory(module);
  }

}
