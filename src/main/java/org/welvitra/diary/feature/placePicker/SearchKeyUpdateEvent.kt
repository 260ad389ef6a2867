/*
 * Event carrying the current search text as typed.
 */
package org.welvitra.diary.feature.placePicker

class SearchKeyUpdateEvent(val key: CharSequence): PlacePickerEvent()
