/*
 * Produces a PersonRepository from the module's personRepository method, giving it the
 * RepositoryHelper obtained from the provider at each get() call. The module and that provider are
 * the only state, and the constructor and create build the same factory.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.entriesContainer.person.PersonRepository;
import org.welvitra.diary.data.repository.helper.RepositoryHelper;

public final class RepositoryModule_PersonRepositoryFactory
    implements Factory<PersonRepository> {
  private final RepositoryModule module;

  private final Provider<RepositoryHelper> helperProvider;

  public RepositoryModule_PersonRepositoryFactory(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public PersonRepository get() {
    // Asking the provider inside get(), not in the constructor, defers obtaining the helper until
    // a repository is requested. A null result throws.
    return Preconditions.checkNotNull(
        module.personRepository(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonRepository> create(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    return new RepositoryModule_PersonRepositoryFactory(module, helperProvider);
  }
}
