/*
 * Converts a QuickEntryViewState into an RDQuickEntryState, converting photos, mood, feels,
 * mood-and-feels and error by their own toRD functions and passing other fields through.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewState

/**
 * Arguments are positional, so they must stay in constructor order.
 */
fun QuickEntryViewState.toRD() = RDQuickEntryState(
    photos.map { it.toRDDevicePhoto() },
    selectedPhotos.map { it.toRD() },
    selectedMood?.toRD(),
    feels.map { it.toRD() },
    selectingMode,
    selectingModeUpdated,
    hasStoragePermission,
    getMoodAndFeels()?.toRDUIMoodAndFeel(),
    renderContent,
    finished,
    progressIndicatorShown,
    progressIndicatorVisibilityChanged,
    error?.toRD()
)
