/*
 * Flattens the entry screen's EntryViewState into an RDEntryState. Flags pass through unchanged,
 * and nested values are converted by their own toRD functions. The latLgn conversion calls
 * toProgramRD, an import alias for the toRD in presentation.communication.renderData, not this
 * package's toRD.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState
import presentation.communication.renderData.toRD as toProgramRD

// The entry and its id may not be initialized yet; those fields then map to null.
fun EntryViewState.toRD(): RDEntryState {
    // Arguments are positional and must follow the RDEntryState constructor order. Each read that
    // can hit an uninitialized property has its own try, so a missing entry nulls only that one
    // field, not the whole state. Coordinates that fail isValid also become null through takeIf. A
    // null suggestions list stays null; otherwise each element is converted.
    return RDEntryState(
            mode.toRD(),
            doneEditing,
            onEditing,
            isNewNoneIdEntry,
            isNewForToWrite,
            guideNewUser,
            openPlacePicker,
            startComposing,
            placeTitle,
            switchToEditMode,
            switchToViewMode,
            entryEmpty,
            setDateOk,
            showPlaceBubble,
            takePhoto_start,
            entryContent.toRD(),
            editingEntryContent.toRD(),
            try { entry.moodAndFeels?.toRDUIMoodAndFeel() } catch (e: UninitializedPropertyAccessException) { null },
            contentsUpdated,
            newEntryDone,
            applyTemplateSuccess,
            templateMade,
            addPhotoFailed?.toRD(),
            addPhotosStarted,
            addPhotosFinished,
            commentsCountUpdated,
            commentsCount,
            saveSignal,
            deleted,
            forceUpdateContent,
            renderContent,
            finished,
            progressIndicatorShown,
            progressIndicatorVisibilityChanged,
            error?.toRD(),
            try { entryId } catch (e : UninitializedPropertyAccessException) { null },
            try { entry.place } catch (e : UninitializedPropertyAccessException)  { null},
            try { entry.latLgn.takeIf { it.isValid() }?.toProgramRD() } catch (e: UninitializedPropertyAccessException) { null },
            try { entry.dateCreated.toRD() } catch (e : UninitializedPropertyAccessException)  { null },
            suggestDateAndPlaceFromPhotos,
            suggestions?.map { it.toRD() }
    )
}
