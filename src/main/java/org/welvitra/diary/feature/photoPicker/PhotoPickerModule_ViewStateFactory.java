/*
 * Wraps the module's viewState method as a Factory that calls it on every get and rejects a null
 * result with NullPointerException. Where one shared instance is needed, it comes from the
 * caller's DoubleCheck wrapper.
 */
package org.welvitra.diary.feature.photoPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerViewState;

public final class PhotoPickerModule_ViewStateFactory implements Factory<PhotoPickerViewState> {
  private final PhotoPickerModule module;

  public PhotoPickerModule_ViewStateFactory(PhotoPickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PhotoPickerViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoPickerViewState> create(PhotoPickerModule module) {
    return new PhotoPickerModule_ViewStateFactory(module);
  }
}
