/*
 * Open base type that the color picker events extend.
 */
package org.welvitra.diary.screen.colorPicker

import org.welvitra.diary.base.architecture.Event

open class ColorPickerEvent : Event()
