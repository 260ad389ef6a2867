/*
 * Supplies a PurchaseViewState by calling PurchaseModule.viewState on each get(), throwing
 * NullPointerException if the module returns null; caching is left to the DoubleCheck wrapper in
 * the injector.
 */
package org.welvitra.diary.feature.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseViewState;

public final class PurchaseModule_ViewStateFactory implements Factory<PurchaseViewState> {
  private final PurchaseModule module;

  public PurchaseModule_ViewStateFactory(PurchaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PurchaseViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseViewState> create(PurchaseModule module) {
    return new PurchaseModule_ViewStateFactory(module);
  }
}
