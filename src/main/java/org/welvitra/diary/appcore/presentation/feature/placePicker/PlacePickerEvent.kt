/*
 * Common base type that the event composer filters by subclass.
 */
package org.welvitra.diary.appcore.presentation.feature.placePicker

import org.welvitra.diary.appcore.architecture.Event

open class PlacePickerEvent: Event()
