/*
 * Builds the user's DatabaseReference from SharedPreferences: each get() pulls the preferences
 * from preferencesProvider and passes them to FirebaseModule.userReference, returning whatever
 * that yields, null included. Nothing is cached, so every get() repeats both the provider lookup
 * and the module call. The static proxy skips the provider and takes the preferences from the
 * caller.
 */
package org.welvitra.diary.dagger2.user;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesUserFirebaseReferenceFactory
    implements Factory<DatabaseReference> {
  private final FirebaseModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public FirebaseModule_ProvidesUserFirebaseReferenceFactory(
      FirebaseModule module, Provider<SharedPreferences> preferencesProvider) {
    // Checked only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DatabaseReference get() {
    // The provider is @Nullable: with no user stored, the module's null is passed on as is.
    return module.userReference(preferencesProvider.get());
  }

  public static Factory<DatabaseReference> create(
      FirebaseModule module, Provider<SharedPreferences> preferencesProvider) {
    return new FirebaseModule_ProvidesUserFirebaseReferenceFactory(module, preferencesProvider);
  }

  /** Proxies {@link FirebaseModule#userReference(SharedPreferences)}. */
  public static DatabaseReference proxyProvidesUserFirebaseReference(
      FirebaseModule instance, SharedPreferences preferences) {
    // Does no null check, like get().
    return instance.userReference(preferences);
  }
}
