/*
 * Supplies the all-templates screen coordinator on demand: each get() pulls a view state from the
 * injected provider and hands it to the module's coordinator method. A null result is rejected.
 */
package org.welvitra.diary.screen.allTemplates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesCoordinator;
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesViewState;

public final class AllTemplatesModule_CoordinatorFactory implements Factory<AllTemplatesCoordinator> {
  private final AllTemplatesModule module;

  private final Provider<AllTemplatesViewState> viewStateProvider;

  public AllTemplatesModule_CoordinatorFactory(AllTemplatesModule module, Provider<AllTemplatesViewState> viewStateProvider) {  
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public AllTemplatesCoordinator get() {  
    // The view state comes from whatever provider was passed in. In DaggerAllTemplatesInjector
    // that provider is memoized, so the coordinator and the view controller share one view state
    // instance. A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllTemplatesCoordinator> create(AllTemplatesModule module, Provider<AllTemplatesViewState> viewStateProvider) {  
    return new AllTemplatesModule_CoordinatorFactory(module, viewStateProvider);
  }
}
