package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.converter.ToFirebaseConverterInterface;
import org.welvitra.diary.data.repository.converter.ToRealmConverterInterface;
import org.welvitra.diary.data.repository.helper.FirebaseRepositoryHelper;
import org.welvitra.diary.data.repository.helper.RealmRepositoryHelper;
import org.welvitra.diary.data.repository.helper.RepositoryHelper;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;

public final class RepositoryModule_TaskOccurrenceRepositoryFactory
    implements Factory<TodoSectionRepository> {
  private final RepositoryModule module;

  private final Provider<RepositoryHelper> helperProvider;

  private final Provider<RealmRepositoryHelper> realmHelperProvider;

  private final Provider<FirebaseRepositoryHelper> firebaseHelperProvider;

  private final Provider<ToFirebaseConverterInterface> toFirebaseConverterProvider;

  private final Provider<ToRealmConverterInterface> toRealmConverterProvider;

  public RepositoryModule_TaskOccurrenceRepositoryFactory(
      RepositoryModule module,
      Provider<RepositoryHelper> helperProvider,
      Provider<RealmRepositoryHelper> realmHelperProvider,
      Provider<FirebaseRepositoryHelper> firebaseHelperProvider,
      Provider<ToFirebaseConverterInterface> toFirebaseConverterProvider,
      Provider<ToRealmConverterInterface> toRealmConverterProvider) {
    // Assert-based checks that only run with assertions enabled; otherwise a null provider stays
    // stored until get() calls it.
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
    assert firebaseHelperProvider != null;
    this.firebaseHelperProvider = firebaseHelperProvider;
    assert toFirebaseConverterProvider != null;
    this.toFirebaseConverterProvider = toFirebaseConverterProvider;
    assert toRealmConverterProvider != null;
    this.toRealmConverterProvider = toRealmConverterProvider;
  }

  @Override
  public TodoSectionRepository get() {
    // Provider calls happen in argument order: helper, Realm helper, Firebase helper, toFirebase
    // converter, then toRealm converter. Here the Realm helper precedes the Firebase helper, the
    // reverse of repositoryHelper, so changing either module signature needs care. A null result
    // throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.taskOccurrenceRepository(
            helperProvider.get(),
            realmHelperProvider.get(),
            firebaseHelperProvider.get(),
            toFirebaseConverterProvider.get(),
            toRealmConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same six arguments in the same order.
   */
  public static Factory<TodoSectionRepository> create(
      RepositoryModule module,
      Provider<RepositoryHelper> helperProvider,
      Provider<RealmRepositoryHelper> realmHelperProvider,
      Provider<FirebaseRepositoryHelper> firebaseHelperProvider,
      Provider<ToFirebaseConverterInterface> toFirebaseConverterProvider,
      Provider<ToRealmConverterInterface> toRealmConverterProvider) {
    return new RepositoryModule_TaskOccurrenceRepositoryFactory(
        module,
        helperProvider,
        realmHelperProvider,
        firebaseHelperProvider,
        toFirebaseConverterProvider,
        toRealmConverterProvider);
  }
}
