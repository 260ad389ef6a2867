/*
 * Yields a DecryptorProvider that UserModule.decryptorProvider() builds from the EncryptionHelper
 * its provider supplies when get() is called.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.business.encryption.DecryptorProvider;
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper;

public final class UserModule_DecryptorProviderFactory implements Factory<DecryptorProvider> {
  private final UserModule module;

  /**
   * This provider is resolved inside get(), so an EncryptionHelper is obtained on each request
   * rather than fixed when the factory is created.
   */
  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public UserModule_DecryptorProviderFactory(UserModule module,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    assert module != null;
    this.module = module;
    assert encryptionHelperProvider != null;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public DecryptorProvider get() {
    // If the module method returns null, checkNotNull throws NullPointerException instead of
    // passing the null on to the caller.
    return Preconditions.checkNotNull(module.decryptorProvider(encryptionHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DecryptorProvider> create(UserModule module,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new UserModule_DecryptorProviderFactory(module, encryptionHelperProvider);
  }
}
