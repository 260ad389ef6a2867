package org.welvitra.diary.dagger2.user;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the progresses reference by handing the reference from referenceProvider to
 * FirebaseModule.progressesReference. Each get() repeats both calls.
 */
public final class FirebaseModule_ProgressesListRefFactory implements Factory<DatabaseReference> {
  private final FirebaseModule module;

  private final Provider<DatabaseReference> referenceProvider;

  public FirebaseModule_ProgressesListRefFactory(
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
    // If the module returns null, this throws NullPointerException instead of returning null.
    return Preconditions.checkNotNull(
        module.progressesReference(referenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseReference> create(
      FirebaseModule module, Provider<DatabaseReference> referenceProvider) {
    return new FirebaseModule_ProgressesListRefFactory(module, referenceProvider);
  }

  /** Proxies {@link FirebaseModule#progressesReference(DatabaseReference)}. */
  public static DatabaseReference proxyProgressesListRef(
      FirebaseModule instance, DatabaseReference reference) {
    // Does no null check, so a null from the module reaches the caller.
    return instance.progressesReference(reference);
  }
}
