/*
 * Holds an immutable snapshot of quick entry screen state: device photos, the current selection,
 * mood and feels, and status flags.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.presentation.communication.renderData.RDDevicePhoto

/**
 * hasStoragePermission is nullable, so it has a third state besides true and false.
 */
data class RDQuickEntryState(
    val photos: List<RDDevicePhoto>,
    val selectedPhotos: List<RDPhotoInfo>,
    val selectedMood: RDMood?,
    val feels: List<RDEntity>,
    val selectingMode: Boolean,
    val selectingModeUpdated: Boolean,
    val hasStoragePermission: Boolean?,
    val moodAndFeels: RDUIMoodAndFeels?,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
