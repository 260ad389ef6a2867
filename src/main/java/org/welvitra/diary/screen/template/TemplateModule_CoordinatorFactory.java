/*
 * Supplies a TemplateCoordinator by taking a view state, a repositories object and a user entity
 * from their providers and passing them to TemplateModule.coordinator. DaggerTemplateInjector
 * wraps this factory in DoubleCheck, so in that injector the module method runs once and later
 * requests reuse its result.
 */
package org.welvitra.diary.screen.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.sync.UserEntity;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.template.TemplateCoordinator;
import org.welvitra.diary.appcore.presentation.screen.template.TemplateViewState;

public final class TemplateModule_CoordinatorFactory implements Factory<TemplateCoordinator> {
  private final TemplateModule templateModule;

  private final Provider<TemplateViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<UserEntity> userEntityProvider;

  public TemplateModule_CoordinatorFactory(
      TemplateModule templateModule,
      Provider<TemplateViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<UserEntity> userEntityProvider) {
    // These asserts run only when the JVM enables assertions; without them a null provider is
    // caught only when get() dereferences it.
    assert templateModule != null;
    this.templateModule = templateModule;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert userEntityProvider != null;
    this.userEntityProvider = userEntityProvider;
  }

  @Override
  public TemplateCoordinator get() {
    // All three providers are asked on every call, in the order view state, repositories, user
    // entity; a null coordinator from the module becomes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        templateModule.coordinator(
            viewStateProvider.get(), repositoriesProvider.get(), userEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateCoordinator> create(
      TemplateModule templateModule,
      Provider<TemplateViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<UserEntity> userEntityProvider) {
    return new TemplateModule_CoordinatorFactory(
        templateModule, viewStateProvider, repositoriesProvider, userEntityProvider);
  }
}
