/*
 * Screen event carrying the search key for the items list.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesContainersList

data class SearchEvent(val key: String): DetailItemsListScreenEvent()
