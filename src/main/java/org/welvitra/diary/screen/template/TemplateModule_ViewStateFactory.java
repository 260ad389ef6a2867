/*
 * Produces a TemplateViewState by calling TemplateModule.viewState on each get() and refusing a
 * null result.
 */
package org.welvitra.diary.screen.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.template.TemplateViewState;

public final class TemplateModule_ViewStateFactory implements Factory<TemplateViewState> {
  private final TemplateModule templateModule;

  public TemplateModule_ViewStateFactory(TemplateModule templateModule) {
    assert templateModule != null;
    this.templateModule = templateModule;
  }

  @Override
  public TemplateViewState get() {
    // No caching happens here, so each call reaches the module again; the injector's DoubleCheck
    // wrapper is what keeps a single view state per injector.
    return Preconditions.checkNotNull(
        templateModule.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateViewState> create(TemplateModule templateModule) {
    return new TemplateModule_ViewStateFactory(templateModule);
  }
}
