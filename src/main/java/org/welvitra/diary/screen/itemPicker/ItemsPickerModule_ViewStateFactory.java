/*
 * Calls ItemsPickerModule.viewState on every get and caches nothing itself. A null result raises
 * NullPointerException with the given message, so a null view state never reaches the coordinator.
 */
package org.welvitra.diary.screen.itemPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerViewState;

public final class ItemsPickerModule_ViewStateFactory implements Factory<ItemsPickerViewState> {
  private final ItemsPickerModule module;

  public ItemsPickerModule_ViewStateFactory(ItemsPickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ItemsPickerViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemsPickerViewState> create(ItemsPickerModule module) {
    return new ItemsPickerModule_ViewStateFactory(module);
  }
}
