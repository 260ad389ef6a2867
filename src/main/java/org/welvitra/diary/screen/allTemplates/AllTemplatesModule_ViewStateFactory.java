/*
 * Supplies the all-templates view state by calling the module's viewState() on every get(), with
 * no caching. A null return throws NullPointerException. Sharing one instance happens only when a
 * caller wraps this factory, as DaggerAllTemplatesInjector does with DoubleCheck.
 */
package org.welvitra.diary.screen.allTemplates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesViewState;

public final class AllTemplatesModule_ViewStateFactory implements Factory<AllTemplatesViewState> {
  private final AllTemplatesModule module;

  public AllTemplatesModule_ViewStateFactory(AllTemplatesModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AllTemplatesViewState get() {  
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllTemplatesViewState> create(AllTemplatesModule module) {  
    return new AllTemplatesModule_ViewStateFactory(module);
  }
}
