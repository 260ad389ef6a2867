/*
 * Wraps the DatabaseReference from its provider into the app's Firebase type through
 * UserModule.firebase(), once for each get() call.
 */
package org.welvitra.diary.dagger2.user;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.firebase.Firebase;

public final class UserModule_FirebaseFactory implements Factory<Firebase> {
  private final UserModule module;

  /**
   * The DatabaseReference is not obtained at construction; the provider is asked for it only when
   * get() runs.
   */
  private final Provider<DatabaseReference> databaseReferenceProvider;

  public UserModule_FirebaseFactory(UserModule module,
      Provider<DatabaseReference> databaseReferenceProvider) {
    assert module != null;
    this.module = module;
    assert databaseReferenceProvider != null;
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  @Override
  public Firebase get() {
    // A null Firebase result makes checkNotNull throw NullPointerException rather than returning
    // null to the caller.
    return Preconditions.checkNotNull(module.firebase(databaseReferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Firebase> create(UserModule module,
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new UserModule_FirebaseFactory(module, databaseReferenceProvider);
  }
}
