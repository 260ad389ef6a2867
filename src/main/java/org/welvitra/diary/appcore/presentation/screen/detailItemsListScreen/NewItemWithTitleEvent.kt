/*
 * Screen event that carries only the title string for a new item.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

data class NewItemWithTitleEvent(val title:String):DetailItemsListScreenEvent()
