/*
 * Fixes the generic InjectorHolder to the photo picker's coordinator and component types, adding
 * no members of its own.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerCoordinator

class PhotoPickerInjectorHolder: InjectorHolder<PhotoPickerCoordinator, PhotoPickerInjector>()
