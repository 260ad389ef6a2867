/*
 * Screen event asking for a new list item, carrying only its title.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesContainersList

data class NewItemWithTitleEvent(val title: String): DetailItemsListScreenEvent()
