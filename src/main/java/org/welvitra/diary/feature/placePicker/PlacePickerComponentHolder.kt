/*
 * Specialises ComponentHolder to the place picker coordinator and component types.
 */
package org.welvitra.diary.feature.placePicker

import org.welvitra.diary.base.architecture.ComponentHolder

class PlacePickerComponentHolder: ComponentHolder<PlacePickerCoordinator, PlacePickerComponent>()
