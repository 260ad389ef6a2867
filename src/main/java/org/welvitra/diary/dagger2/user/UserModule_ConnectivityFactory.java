/*
 * Builds a Connectivity on demand: get() pulls a PreferenceEditor and a Boolean from its two
 * providers and hands both to UserModule.connectivity().
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Connectivity;
import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class UserModule_ConnectivityFactory implements Factory<Connectivity> {
  private final UserModule module;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<Boolean> wifiOnlyProvider;

  public UserModule_ConnectivityFactory(UserModule module,
      Provider<PreferenceEditor> preferenceEditorProvider, Provider<Boolean> wifiOnlyProvider) {
    // These asserts run only when the JVM has assertions enabled; without them a null provider is
    // stored here and fails later, inside get().
    assert module != null;
    this.module = module;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert wifiOnlyProvider != null;
    this.wifiOnlyProvider = wifiOnlyProvider;
  }

  @Override
  public Connectivity get() {
    // Both providers are queried afresh on each call, in argument order, and a null result from
    // the module makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(module.connectivity(preferenceEditorProvider.get(), wifiOnlyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Connectivity> create(UserModule module,
      Provider<PreferenceEditor> preferenceEditorProvider, Provider<Boolean> wifiOnlyProvider) {
    return new UserModule_ConnectivityFactory(module, preferenceEditorProvider, wifiOnlyProvider);
  }
}
