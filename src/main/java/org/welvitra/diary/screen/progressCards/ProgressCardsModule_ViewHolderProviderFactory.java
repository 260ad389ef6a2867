/*
 * Exposes the cards module's viewHolderProvider method as a Dagger Factory. Each get calls the
 * module again, and caching is left to the DoubleCheck wrapper the component applies.
 */
package org.welvitra.diary.screen.progressCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.adapter.progress.ProgressViewHolderProvider;

public final class ProgressCardsModule_ViewHolderProviderFactory
    implements Factory<ProgressViewHolderProvider> {
  private final ProgressCardsModule module;

  public ProgressCardsModule_ViewHolderProviderFactory(ProgressCardsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgressViewHolderProvider get() {
    // A null result from the module throws a NullPointerException here instead of leaking into the
    // graph.
    return Preconditions.checkNotNull(
        module.viewHolderProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressViewHolderProvider> create(ProgressCardsModule module) {
    return new ProgressCardsModule_ViewHolderProviderFactory(module);
  }
}
