/*
 * Creates an EncryptionHelper by passing the PreferenceEditor from its provider into
 * UserModule.encryptionHelper() on every get() call.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.business.encryption.EncryptionHelper;
import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class UserModule_EncryptionHelperFactory implements Factory<EncryptionHelper> {
  private final UserModule module;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public UserModule_EncryptionHelperFactory(UserModule module,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // These asserts take effect only with JVM assertions on; otherwise a null argument is stored
    // and the failure moves to get().
    assert module != null;
    this.module = module;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  @Override
  public EncryptionHelper get() {
    // The editor is looked up before the module method runs, and a null result makes checkNotNull
    // throw NullPointerException.
    return Preconditions.checkNotNull(module.encryptionHelper(preferenceEditorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EncryptionHelper> create(UserModule module,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new UserModule_EncryptionHelperFactory(module, preferenceEditorProvider);
  }
}
