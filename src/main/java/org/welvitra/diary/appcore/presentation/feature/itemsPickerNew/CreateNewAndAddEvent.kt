/*
 * Event carrying the title of a new item to create and then add.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPickerNew

data class CreateNewAndAddEvent(val title: String): ItemsPickerEvent()
