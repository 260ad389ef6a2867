/*
 * Supplies the user's DatabaseReference by calling UserModule.userRef() on every get(), keeping no
 * instance of its own, so any reuse depends on the module; a null result is turned into a
 * NullPointerException.
 */
package org.welvitra.diary.dagger2.user;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_UserRefFactory implements Factory<DatabaseReference> {
  private final UserModule module;

  public UserModule_UserRefFactory(UserModule module) {
    // This check runs only when the JVM has assertions enabled; otherwise a null module is stored
    // and fails later, inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseReference get() {
    return Preconditions.checkNotNull(
        module.userRef(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseReference> create(UserModule module) {
    return new UserModule_UserRefFactory(module);
  }
}
