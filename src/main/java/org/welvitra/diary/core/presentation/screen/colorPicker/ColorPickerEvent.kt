/*
 * Sealed root for every event this picker's coordinator can fire.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import org.welvitra.diary.core.component.architecture.Event

sealed class ColorPickerEvent : Event()
