/*
 * Sealed root of every event the sticker picker screen fires.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import org.welvitra.diary.core.component.architecture.Event

sealed class StickerPickerEvent : Event()
