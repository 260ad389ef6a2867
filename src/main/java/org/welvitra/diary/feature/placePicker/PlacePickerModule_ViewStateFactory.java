/*
 * Wraps the module's viewState method as a Factory that calls it afresh on every get and throws
 * NullPointerException on a null result. The component's DoubleCheck wrapper is what makes one
 * shared instance.
 */
package org.welvitra.diary.feature.placePicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerViewState;

public final class PlacePickerModule_ViewStateFactory implements Factory<PlacePickerViewState> {
  private final PlacePickerModule module;

  public PlacePickerModule_ViewStateFactory(PlacePickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PlacePickerViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlacePickerViewState> create(PlacePickerModule module) {
    return new PlacePickerModule_ViewStateFactory(module);
  }
}
