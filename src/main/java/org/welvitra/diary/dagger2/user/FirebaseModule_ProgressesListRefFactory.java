/*
 * Supplies the progresses DatabaseReference by passing the reference from referenceProvider to
 * FirebaseModule.progressesReference on each get() call. Nothing here rejects a null result. The
 * static proxy calls the same module method directly with a reference the caller supplies, so no
 * provider is involved.
 */
package org.welvitra.diary.dagger2.user;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseModule_ProgressesListRefFactory implements Factory<DatabaseReference> {
  private final FirebaseModule module;

  private final Provider<DatabaseReference> referenceProvider;

  public FirebaseModule_ProgressesListRefFactory(
      FirebaseModule module, Provider<DatabaseReference> referenceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert referenceProvider != null;
    this.referenceProvider = referenceProvider;
  }

  @Override
  public DatabaseReference get() {
    // The provider is @Nullable: with no user reference, the module's null is passed on as is.
    return module.progressesReference(referenceProvider.get());
  }

  public static Factory<DatabaseReference> create(
      FirebaseModule module, Provider<DatabaseReference> referenceProvider) {
    return new FirebaseModule_ProgressesListRefFactory(module, referenceProvider);
  }

  /** Proxies {@link FirebaseModule#progressesReference(DatabaseReference)}. */
  public static DatabaseReference proxyProgressesListRef(
      FirebaseModule instance, DatabaseReference reference) {
    // Same call as get(), but the reference comes from the caller, so no provider lookup happens
    // and a null from the module is returned unchanged.
    return instance.progressesReference(reference);
  }
}
