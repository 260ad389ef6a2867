/*
 * Supplies NewItemResourceStorage to Dagger by passing each get() call on to
 * UserModule.newItemResourceStorage() and rejecting a null result.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.component.NewItemResourceStorage;

public final class UserModule_NewItemResourceStorageFactory implements Factory<NewItemResourceStorage> {
  private final UserModule module;

  public UserModule_NewItemResourceStorageFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public NewItemResourceStorage get() {
    // A null from the module raises NullPointerException with this message; nothing is cached, so
    // each call asks the module again.
    return Preconditions.checkNotNull(
        module.newItemResourceStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the given module on every call.
   */
  public static Factory<NewItemResourceStorage> create(UserModule module) {
    return new UserModule_NewItemResourceStorageFactory(module);
  }
}
