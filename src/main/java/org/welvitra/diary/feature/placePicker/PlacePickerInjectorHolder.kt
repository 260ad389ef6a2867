/*
 * Holds the picker's injector for its coordinator; the class body is empty, so all of its
 * behaviour comes from InjectorHolder.
 */
package org.welvitra.diary.feature.placePicker

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerCoordinator

class PlacePickerInjectorHolder: InjectorHolder<PlacePickerCoordinator, PlacePickerInjector>()
