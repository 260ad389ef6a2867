/*
 * Builds an EntryFirebaseRepositoryImpl by passing a Firebase instance, an update mapper and a
 * FirebaseRepositoryHelper to the module's firebaseEntryRepository method. Each of the three is
 * freshly obtained from its provider. Nothing is cached, so each get() call repeats the three
 * provider lookups and the module call.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.Firebase;
import org.welvitra.diary.data.repository.entry.EntryFirebaseRepositoryImpl;
import org.welvitra.diary.data.repository.firebaseUpdateMapper.FirebaseUpdateMapperInterface;
import org.welvitra.diary.data.repository.helper.FirebaseRepositoryHelper;

public final class RepositoryModule_FirebaseEntryRepositoryFactory
    implements Factory<EntryFirebaseRepositoryImpl> {
  private final RepositoryModule module;

  private final Provider<Firebase> firebaseProvider;

  private final Provider<FirebaseUpdateMapperInterface> mapperProvider;

  private final Provider<FirebaseRepositoryHelper> firebaseHelperProvider;

  public RepositoryModule_FirebaseEntryRepositoryFactory(
      RepositoryModule module,
      Provider<Firebase> firebaseProvider,
      Provider<FirebaseUpdateMapperInterface> mapperProvider,
      Provider<FirebaseRepositoryHelper> firebaseHelperProvider) {
    // Assert-based checks, active only with assertions enabled; otherwise a null here fails later,
    // in get().
    assert module != null;
    this.module = module;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert firebaseHelperProvider != null;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public EntryFirebaseRepositoryImpl get() {
    // The mapper type is also requested by RepositoryModule_FirebaseRepositoryHelperFactory.
    // Whether the repository and its helper share one mapper depends on the provider supplied. A
    // null result from the module raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.firebaseEntryRepository(
            firebaseProvider.get(), mapperProvider.get(), firebaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntryFirebaseRepositoryImpl> create(
      RepositoryModule module,
      Provider<Firebase> firebaseProvider,
      Provider<FirebaseUpdateMapperInterface> mapperProvider,
      Provider<FirebaseRepositoryHelper> firebaseHelperProvider) {
    return new RepositoryModule_FirebaseEntryRepositoryFactory(
        module, firebaseProvider, mapperProvider, firebaseHelperProvider);
  }
}
