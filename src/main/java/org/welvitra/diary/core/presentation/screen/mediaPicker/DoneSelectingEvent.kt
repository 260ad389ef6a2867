/*
 * Stateless singleton picker event signalling that selection is finished.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

object DoneSelectingEvent: MediaPickerEvent()
