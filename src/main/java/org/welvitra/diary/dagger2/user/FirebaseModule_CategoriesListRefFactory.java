package org.welvitra.diary.dagger2.user;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the categories reference by handing the reference from referenceProvider to
 * FirebaseModule.categoriesReference. Nothing is cached, so every get() calls both again.
 */
public final class FirebaseModule_CategoriesListRefFactory implements Factory<DatabaseReference> {
  private final FirebaseModule module;

  private final Provider<DatabaseReference> referenceProvider;

  public FirebaseModule_CategoriesListRefFactory(
      FirebaseModule module, Provider<DatabaseReference> referenceProvider) {
    // Java asserts run only when enabled, so a null argument can get through here and fail later
    // in get().
    assert module != null;
    this.module = module;
    assert referenceProvider != null;
    this.referenceProvider = referenceProvider;
  }

  @Override
  public DatabaseReference get() {
    // The provider is @Nullable: with no user reference, the module's null is passed on as is.
    return module.categoriesReference(referenceProvider.get());
  }

  public static Factory<DatabaseReference> create(
      FirebaseModule module, Provider<DatabaseReference> referenceProvider) {
    return new FirebaseModule_CategoriesListRefFactory(module, referenceProvider);
  }

  /** Proxies {@link FirebaseModule#categoriesReference(DatabaseReference)}. */
  public static DatabaseReference proxyCategoriesListRef(
      FirebaseModule instance, DatabaseReference reference) {
    // Like get(), this does no null check, so a null from the module is returned as is.
    return instance.categoriesReference(reference);
  }
}
