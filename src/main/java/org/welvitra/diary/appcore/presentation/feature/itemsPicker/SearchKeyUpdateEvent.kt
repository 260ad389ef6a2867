/*
 * Event carrying the text typed into the picker's search field.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

data class SearchKeyUpdateEvent (val searchKey: String) : ItemsPickerEvent()
