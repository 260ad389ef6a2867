/*
 * Sealed base type that the place picker's events extend.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import org.welvitra.diary.core.component.architecture.Event

sealed class PlacePickerEvent: Event()
