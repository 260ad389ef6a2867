/*
 * ItemsPickerEvent data class carrying the new search key text.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPickerNew

data class SearchKeyUpdateEvent(val searchKey: String) : ItemsPickerEvent()
