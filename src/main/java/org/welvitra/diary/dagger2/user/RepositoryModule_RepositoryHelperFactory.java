/*
 * Assembles a RepositoryHelper from four parts: a Firebase helper, a Realm helper, a converter
 * toward Firebase and a converter toward Realm. Each part is fetched from its provider and passed
 * to the module's repositoryHelper method. The resulting helper type is what the person, photo,
 * place, progress, tag, task, entry and task occurrence factories consume. Nothing is cached here,
 * so each get() builds through the module again.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.converter.ToFirebaseConverterInterface;
import org.welvitra.diary.data.repository.converter.ToRealmConverterInterface;
import org.welvitra.diary.data.repository.helper.FirebaseRepositoryHelper;
import org.welvitra.diary.data.repository.helper.RealmRepositoryHelper;
import org.welvitra.diary.data.repository.helper.RepositoryHelper;

public final class RepositoryModule_RepositoryHelperFactory implements Factory<RepositoryHelper> {
  private final RepositoryModule module;

  private final Provider<FirebaseRepositoryHelper> firebaseHelperProvider;

  private final Provider<RealmRepositoryHelper> realmHelperProvider;

  private final Provider<ToFirebaseConverterInterface> toFirebaseProvider;

  private final Provider<ToRealmConverterInterface> toRealmProvider;

  public RepositoryModule_RepositoryHelperFactory(
      RepositoryModule module,
      Provider<FirebaseRepositoryHelper> firebaseHelperProvider,
      Provider<RealmRepositoryHelper> realmHelperProvider,
      Provider<ToFirebaseConverterInterface> toFirebaseProvider,
      Provider<ToRealmConverterInterface> toRealmProvider) {
    // Assert statements only run with assertions enabled, so a null provider may be accepted and
    // fail at the first get() call.
    assert module != null;
    this.module = module;
    assert firebaseHelperProvider != null;
    this.firebaseHelperProvider = firebaseHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
    assert toFirebaseProvider != null;
    this.toFirebaseProvider = toFirebaseProvider;
    assert toRealmProvider != null;
    this.toRealmProvider = toRealmProvider;
  }

  @Override
  public RepositoryHelper get() {
    // Arguments are evaluated left to right: Firebase helper, Realm helper, toFirebase converter,
    // then toRealm converter. This module parameter order puts the Firebase converter before the
    // Realm one, unlike the entry factory, which passes toRealm first. A null return throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.repositoryHelper(
            firebaseHelperProvider.get(),
            realmHelperProvider.get(),
            toFirebaseProvider.get(),
            toRealmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RepositoryHelper> create(
      RepositoryModule module,
      Provider<FirebaseRepositoryHelper> firebaseHelperProvider,
      Provider<RealmRepositoryHelper> realmHelperProvider,
      Provider<ToFirebaseConverterInterface> toFirebaseProvider,
      Provider<ToRealmConverterInterface> toRealmProvider) {
    return new RepositoryModule_RepositoryHelperFactory(
        module, firebaseHelperProvider, realmHelperProvider, toFirebaseProvider, toRealmProvider);
  }
}
