/*
 * Yields an EncryptorProvider that UserModule.encryptorProvider() builds from the EncryptionHelper
 * supplied at get() time, in the same shape as the decryptor factory.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.business.encryption.EncryptionHelper;
import org.welvitra.diary.appcore.business.encryption.EncryptorProvider;

public final class UserModule_EncryptorProviderFactory implements Factory<EncryptorProvider> {
  private final UserModule module;

  /**
   * This provider is queried once per get() call, and the factory never stores the helper it
   * receives.
   */
  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public UserModule_EncryptorProviderFactory(UserModule module,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    assert module != null;
    this.module = module;
    assert encryptionHelperProvider != null;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public EncryptorProvider get() {
    // If the module returns null, checkNotNull throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.encryptorProvider(encryptionHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EncryptorProvider> create(UserModule module,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new UserModule_EncryptorProviderFactory(module, encryptionHelperProvider);
  }
}
