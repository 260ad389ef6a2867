/*
 * Event marking the end of selection; it triggers an add request and clears the recent-photos
 * selection.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

class DoneSelectingEvent: PhotoPickerEvent()
