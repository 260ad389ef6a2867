/*
 * Sealed root of photo picker events, so the composer's when must cover every subtype.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.core.component.architecture.Event

sealed class PhotoPickerEvent: Event()
