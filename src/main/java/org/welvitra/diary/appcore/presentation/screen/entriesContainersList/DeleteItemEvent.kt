/*
 * Screen event carrying the id of the detail item to be deleted.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesContainersList

data class DeleteItemEvent(val id: String): DetailItemsListScreenEvent() {
    override fun toString(): String {
        return "DeleteItemEvent(id=${id})"
    }
}
