/*
 * Event carrying an item id as a String and a color as an Int.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

data class SetCustomColorEvent(val id: String, val color: Int) : DetailItemsListEvent()
