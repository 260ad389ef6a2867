/*
 * Builds an InitialDataGenerator from the Repositories its provider supplies, leaving construction
 * to UserModule.initialDataGenerator() on each get().
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.sync.InitialDataGenerator;
import org.welvitra.diary.appcore.data.repository.Repositories;

public final class UserModule_InitialDataGeneratorFactory implements Factory<InitialDataGenerator> {
  private final UserModule module;

  /**
   * Only the Provider is stored, so no Repositories instance is resolved until get() runs.
   */
  private final Provider<Repositories> repositoriesProvider;

  public UserModule_InitialDataGeneratorFactory(UserModule module,
      Provider<Repositories> repositoriesProvider) {
    assert module != null;
    this.module = module;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public InitialDataGenerator get() {
    // Each call repeats both the lookup and the module call, and a null result makes checkNotNull
    // throw NullPointerException with the given message.
    return Preconditions.checkNotNull(module.initialDataGenerator(repositoriesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InitialDataGenerator> create(UserModule module,
      Provider<Repositories> repositoriesProvider) {
    return new UserModule_InitialDataGeneratorFactory(module, repositoriesProvider);
  }
}
