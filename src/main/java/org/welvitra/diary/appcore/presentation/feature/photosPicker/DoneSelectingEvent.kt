/*
 * Marks the end of selection; the composer turns it into an add-photos request.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

class DoneSelectingEvent: PhotoPickerEvent()
