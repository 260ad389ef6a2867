/*
 * Dagger factory that builds SetPasswordModel by resolving three inputs and passing them to
 * SetPasswordModule.provideModel. The database reference, shared preferences and Firebase wrapper
 * each come from their own Provider and are read again on every get, so this factory caches
 * nothing. A null model from the module throws NullPointerException with the message shown. create
 * is a static shorthand for the constructor, and proxyModel lets a caller pass the three values
 * directly, bypassing both the providers and the null check.
 */
package org.welvitra.diary.dagger2;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.screen.settings.setPassword.SetPasswordModel;

public final class SetPasswordModule_ModelFactory implements Factory<SetPasswordModel> {
  private final SetPasswordModule module;

  private final Provider<DatabaseReference> refProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Firebase> firebaseProvider;

  public SetPasswordModule_ModelFactory(
      SetPasswordModule module,
      Provider<DatabaseReference> refProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Firebase> firebaseProvider) {
    // Each assert guards one argument but runs only with -ea; without it a null is stored and
    // surfaces as a NullPointerException at the first get.
    assert module != null;
    this.module = module;
    assert refProvider != null;
    this.refProvider = refProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public SetPasswordModel get() {
    // Java evaluates arguments from left to right, so the reference is resolved first, then the
    // preferences, then Firebase. A failure in an earlier provider stops the later ones from being
    // called at all.
    return Preconditions.checkNotNull(
        module.provideModel(
            refProvider.get(), prefProvider.get(), firebaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetPasswordModel> create(
      SetPasswordModule module,
      Provider<DatabaseReference> refProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Firebase> firebaseProvider) {
    return new SetPasswordModule_ModelFactory(module, refProvider, prefProvider, firebaseProvider);
  }

  /**
   * Proxies {@link SetPasswordModule#provideModel(DatabaseReference, SharedPreferences,
   * Firebase)}.
   */
  public static SetPasswordModel proxyModel(
      SetPasswordModule instance,
      DatabaseReference rootRef,
      SharedPreferences pref,
      Firebase firebase) {
    return instance.provideModel(rootRef, pref, firebase);
  }
}
