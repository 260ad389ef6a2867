/*
 * Dagger factory for the set-password presenter. get takes a model from modelProvider and hands it
 * to SetPasswordModule.providePresenter, so resolving a presenter also triggers the model's own
 * database, preferences and Firebase providers. A null presenter throws NullPointerException.
 * proxyPresenter accepts a ready model and skips the provider and that check.
 */
package org.welvitra.diary.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.screen.settings.setPassword.SetPasswordModel;
import org.welvitra.diary.screen.settings.setPassword.SetPasswordPresenter;

public final class SetPasswordModule_PresenterFactory
    implements Factory<SetPasswordPresenter> {
  private final SetPasswordModule module;

  /**
   * Consulted again on every get call, so sharing a model between presenters depends only on this
   * provider's scoping.
   */
  private final Provider<SetPasswordModel> modelProvider;

  public SetPasswordModule_PresenterFactory(
      SetPasswordModule module, Provider<SetPasswordModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetPasswordPresenter get() {
    // The model is resolved before the presenter is constructed, so any exception from the model's
    // inputs is raised from this call.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetPasswordPresenter> create(
      SetPasswordModule module, Provider<SetPasswordModel> modelProvider) {
    return new SetPasswordModule_PresenterFactory(module, modelProvider);
  }

  /** Proxies {@link SetPasswordModule#providePresenter(SetPasswordModel)}. */
  public static SetPasswordPresenter proxyPresenter(
      SetPasswordModule instance, SetPasswordModel model) {
    return instance.providePresenter(model);
  }
}
