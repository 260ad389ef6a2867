/*
 * Screen event that carries the search key string for the list screen.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

data class SearchEvent(val key: String):DetailItemsListScreenEvent()
