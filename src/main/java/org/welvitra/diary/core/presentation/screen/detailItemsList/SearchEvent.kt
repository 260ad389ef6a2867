/*
 * Carries the search query text; unlike the other events here, it is not marked @Serializable.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

data class SearchEvent(val text: String): DetailItemsListEvent()
