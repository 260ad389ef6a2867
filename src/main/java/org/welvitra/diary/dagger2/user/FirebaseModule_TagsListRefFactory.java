/*
 * Resolves the tags DatabaseReference by passing the reference from referenceProvider through
 * FirebaseModule.tagsReference on every get(). Nothing is cached here, so each call queries the
 * provider and the module again, and a null result is not checked.
 */
package org.welvitra.diary.dagger2.user;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseModule_TagsListRefFactory implements Factory<DatabaseReference> {
  private final FirebaseModule module;

  private final Provider<DatabaseReference> referenceProvider;

  public FirebaseModule_TagsListRefFactory(
      FirebaseModule module, Provider<DatabaseReference> referenceProvider) {
    // Asserts are no-ops unless assertions are enabled, so construction does not reliably reject
    // null arguments.
    assert module != null;
    this.module = module;
    assert referenceProvider != null;
    this.referenceProvider = referenceProvider;
  }

  @Override
  public DatabaseReference get() {
    // The provider is @Nullable: with no user reference, the module's null is passed on as is.
    return module.tagsReference(referenceProvider.get());
  }

  public static Factory<DatabaseReference> create(
      FirebaseModule module, Provider<DatabaseReference> referenceProvider) {
    return new FirebaseModule_TagsListRefFactory(module, referenceProvider);
  }

  /** Proxies {@link FirebaseModule#tagsReference(DatabaseReference)}. */
  public static DatabaseReference proxyTagsListRef(
      FirebaseModule instance, DatabaseReference reference) {
    // Direct path to the module method for callers that already hold the reference; it treats null
    // the same way get() does.
    return instance.tagsReference(reference);
  }
}
