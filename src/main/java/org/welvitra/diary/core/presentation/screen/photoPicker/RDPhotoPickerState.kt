/*
 * Immutable render data for the photo picker screen, built from PhotoPickerViewState and turned
 * into a map elsewhere. It extends RDState, whose mutable base fields are set after construction
 * rather than passed in.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.core.presentation.communication.renderData.RDPhotoInfo
import org.welvitra.diary.core.presentation.communication.renderData.RDPhotoPickerMode
import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUIPhoto

/**
 * Being a data class, its equals, copy and hashCode use only these constructor fields, so copy()
 * does not carry over inherited RDState values.
 */
data class RDPhotoPickerState(
    val groupId: Int?,
    val mode: RDPhotoPickerMode,
    val singlePhoto: Boolean,
    val switchState: Boolean,
    val onPickingRecentPhotoState: Boolean,
    val addedPhotos: List<RDUIPhoto>,
    val addedPhotosUpdated: Boolean,
    val selectedPhotos: List<RDPhotoInfo>,
    val fireAddPhotosRequest: Boolean,
    val photosToAdd: List<RDPhotoInfo>
): RDState(){

}
