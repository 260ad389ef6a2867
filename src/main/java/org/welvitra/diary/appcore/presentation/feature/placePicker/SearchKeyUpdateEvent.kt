/*
 * Event carrying the current search text; the coordinator queries place titles with it.
 */
package org.welvitra.diary.appcore.presentation.feature.placePicker

class SearchKeyUpdateEvent(val key: CharSequence): PlacePickerEvent()
