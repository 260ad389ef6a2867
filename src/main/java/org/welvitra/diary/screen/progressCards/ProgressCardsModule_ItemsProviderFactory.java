/*
 * Produces a SimpleAdapterItemsProvider of Progress by delegating to
 * ProgressCardsModule.itemsProvider on each get, rejecting a null result.
 */
package org.welvitra.diary.screen.progressCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.appcore.entity.Progress;

public final class ProgressCardsModule_ItemsProviderFactory implements Factory<SimpleAdapterItemsProvider<Progress>> {
  private final ProgressCardsModule module;

  public ProgressCardsModule_ItemsProviderFactory(ProgressCardsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SimpleAdapterItemsProvider<Progress> get() {  
    // The module is called anew on each get; a null result raises NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.itemsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleAdapterItemsProvider<Progress>> create(ProgressCardsModule module) {  
    return new ProgressCardsModule_ItemsProviderFactory(module);
  }
}
