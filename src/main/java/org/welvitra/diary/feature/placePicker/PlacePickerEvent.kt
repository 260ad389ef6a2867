/*
 * Open base type for the place picker's events, which extends the shared Event class.
 */
package org.welvitra.diary.feature.placePicker

import org.welvitra.diary.base.architecture.Event

open class PlacePickerEvent: Event()
