/*
 * Picker event carrying new order values, one Double per String key.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

data class UpdateOrderEvent (
        val updateMap: Map<String, Double>
) : PhotoPickerEvent()
