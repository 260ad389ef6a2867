/*
 * Base type for all colour picker events, open so each event can subclass it.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

import org.welvitra.diary.appcore.architecture.Event

open class ColorPickerEvent: Event() {
}
