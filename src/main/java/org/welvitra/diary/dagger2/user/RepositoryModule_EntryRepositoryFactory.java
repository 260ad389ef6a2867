/*
 * Builds an EntryRepository by calling the module's entryRepository method with five dependencies,
 * each pulled from its own Provider when get() runs. The constructor, or the static create method
 * that wraps it, only stores the module and the providers, so no object is cached here. Every
 * get() call asks each provider again and invokes the module method again, and any reuse of
 * instances depends on those providers and on the module.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.converter.ToFirebaseConverterInterface;
import org.welvitra.diary.data.repository.converter.ToRealmConverterInterface;
import org.welvitra.diary.data.repository.entry.EntryFirebaseRepositoryImpl;
import org.welvitra.diary.data.repository.entry.EntryRealmRepositoryImpl;
import org.welvitra.diary.data.repository.helper.RepositoryHelper;

public final class RepositoryModule_EntryRepositoryFactory implements Factory<EntryRepository> {
  private final RepositoryModule module;

  private final Provider<RepositoryHelper> repositoryHelperProvider;

  private final Provider<EntryFirebaseRepositoryImpl> firebaseEntryRepositoryProvider;

  private final Provider<EntryRealmRepositoryImpl> realmEntryRepositoryProvider;

  private final Provider<ToRealmConverterInterface> toRealmConverterProvider;

  private final Provider<ToFirebaseConverterInterface> toFirebaseConverterProvider;

  public RepositoryModule_EntryRepositoryFactory(
      RepositoryModule module,
      Provider<RepositoryHelper> repositoryHelperProvider,
      Provider<EntryFirebaseRepositoryImpl> firebaseEntryRepositoryProvider,
      Provider<EntryRealmRepositoryImpl> realmEntryRepositoryProvider,
      Provider<ToRealmConverterInterface> toRealmConverterProvider,
      Provider<ToFirebaseConverterInterface> toFirebaseConverterProvider) {
    // These checks are Java assert statements and run only when assertions are enabled. Without
    // them a null argument is stored as is and surfaces as a NullPointerException at the first
    // get() call.
    assert module != null;
    this.module = module;
    assert repositoryHelperProvider != null;
    this.repositoryHelperProvider = repositoryHelperProvider;
    assert firebaseEntryRepositoryProvider != null;
    this.firebaseEntryRepositoryProvider = firebaseEntryRepositoryProvider;
    assert realmEntryRepositoryProvider != null;
    this.realmEntryRepositoryProvider = realmEntryRepositoryProvider;
    assert toRealmConverterProvider != null;
    this.toRealmConverterProvider = toRealmConverterProvider;
    assert toFirebaseConverterProvider != null;
    this.toFirebaseConverterProvider = toFirebaseConverterProvider;
  }

  @Override
  public EntryRepository get() {
    // Java evaluates arguments left to right, so the helper, the Firebase and Realm entry
    // repositories, and then the two converters are fetched in that order before entryRepository
    // runs. If the module returns null, checkNotNull throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.entryRepository(
            repositoryHelperProvider.get(),
            firebaseEntryRepositoryProvider.get(),
            realmEntryRepositoryProvider.get(),
            toRealmConverterProvider.get(),
            toFirebaseConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but typed as Factory so callers see only the get() contract.
   */
  public static Factory<EntryRepository> create(
      RepositoryModule module,
      Provider<RepositoryHelper> repositoryHelperProvider,
      Provider<EntryFirebaseRepositoryImpl> firebaseEntryRepositoryProvider,
      Provider<EntryRealmRepositoryImpl> realmEntryRepositoryProvider,
      Provider<ToRealmConverterInterface> toRealmConverterProvider,
      Provider<ToFirebaseConverterInterface> toFirebaseConverterProvider) {
    return new RepositoryModule_EntryRepositoryFactory(
        module,
        repositoryHelperProvider,
        firebaseEntryRepositoryProvider,
        realmEntryRepositoryProvider,
        toRealmConverterProvider,
        toFirebaseConverterProvider);
  }
}
