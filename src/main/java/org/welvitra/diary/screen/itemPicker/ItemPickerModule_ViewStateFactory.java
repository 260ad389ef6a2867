/*
 * Supplies the item picker view state by calling the module's view state method on every get and
 * rejects a null result with NullPointerException; the component caches the first result.
 */
package org.welvitra.diary.screen.itemPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemPickerModule_ViewStateFactory implements Factory<ItemPickerViewState> {
  private final ItemPickerModule module;

  public ItemPickerModule_ViewStateFactory(ItemPickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ItemPickerViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemPickerViewState> create(ItemPickerModule module) {
    return new ItemPickerModule_ViewStateFactory(module);
  }
}
