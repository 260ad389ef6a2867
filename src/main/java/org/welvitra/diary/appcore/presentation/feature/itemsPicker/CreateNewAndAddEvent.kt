/*
 * Picker event whose title the composer uses to create an item, then re-query.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

data class CreateNewAndAddEvent(val title: String): ItemsPickerEvent()
