/*
 * Produces a pick-template coordinator by asking the module to build one from a view state, a
 * templates-list coordinator and the repositories, each taken from its own provider. The factory
 * keeps no instance: every get() calls the module again, so reuse comes only from a wrapper such
 * as DoubleCheck.
 */
package org.welvitra.diary.screen.pickTemplate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator;
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateCoordinator;
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateViewState;

public final class PickTemplateModule_CoordinatorFactory implements Factory<PickTemplateCoordinator> {
  private final PickTemplateModule module;

  private final Provider<PickTemplateViewState> pickTemplateViewStateProvider;

  private final Provider<TemplatesListCoordinator> templatesListCoordinatorProvider;

  private final Provider<Repositories> repositoriesProvider;

  public PickTemplateModule_CoordinatorFactory(
      PickTemplateModule module,
      Provider<PickTemplateViewState> pickTemplateViewStateProvider,
      Provider<TemplatesListCoordinator> templatesListCoordinatorProvider,
      Provider<Repositories> repositoriesProvider) {
    // These asserts run only with assertions enabled; without them a null argument surfaces later,
    // as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert pickTemplateViewStateProvider != null;
    this.pickTemplateViewStateProvider = pickTemplateViewStateProvider;
    assert templatesListCoordinatorProvider != null;
    this.templatesListCoordinatorProvider = templatesListCoordinatorProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public PickTemplateCoordinator get() {
    // All three providers are called, in argument order, before the module runs. Any instances
    // they create therefore already exist even if the module returns null and checkNotNull throws.
    return Preconditions.checkNotNull(
        module.coordinator(
            pickTemplateViewStateProvider.get(),
            templatesListCoordinatorProvider.get(),
            repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PickTemplateCoordinator> create(
      PickTemplateModule module,
      Provider<PickTemplateViewState> pickTemplateViewStateProvider,
      Provider<TemplatesListCoordinator> templatesListCoordinatorProvider,
      Provider<Repositories> repositoriesProvider) {
    return new PickTemplateModule_CoordinatorFactory(
        module, pickTemplateViewStateProvider, templatesListCoordinatorProvider, repositoriesProvider);
  }
}
