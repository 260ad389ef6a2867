/*
 * Supplies the progress detail list controller by calling
 * ProgressCardsModule.detailItemsListViewController on each get. The factory holds no instance
 * itself, so every call reaches the module again unless a caching wrapper sits in front.
 */
package org.welvitra.diary.screen.progressCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.entity.Progress;
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController;

public final class ProgressCardsModule_DetailItemsListViewControllerFactory implements Factory<DetailItemsListViewController<Progress>> {
  private final ProgressCardsModule module;

  public ProgressCardsModule_DetailItemsListViewControllerFactory(ProgressCardsModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DetailItemsListViewController<Progress> get() {  
    // A null return from the module is turned into a NullPointerException here, so a null is never
    // injected into the controller.
    return Preconditions.checkNotNull(
        module.detailItemsListViewController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailItemsListViewController<Progress>> create(ProgressCardsModule module) {  
    return new ProgressCardsModule_DetailItemsListViewControllerFactory(module);
  }
}
