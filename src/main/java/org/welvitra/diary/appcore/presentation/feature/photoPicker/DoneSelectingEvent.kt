/*
 * Signals that the user has finished choosing photos in the picker.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

class DoneSelectingEvent : PhotoPickerEvent()
