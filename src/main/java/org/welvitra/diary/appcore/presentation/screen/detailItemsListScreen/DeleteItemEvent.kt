/*
 * Event carrying the id of a detail item to delete.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

data class DeleteItemEvent(val id: String): DetailItemsListScreenEvent()
