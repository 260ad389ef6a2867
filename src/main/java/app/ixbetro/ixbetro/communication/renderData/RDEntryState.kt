/*
 * Holds, as one immutable value, what a renderer needs to draw an entry: its mode, many boolean
 * flags, the shown and in-edit content, comment count, photo progress, errors, and place,
 * coordinates and creation date. As a data class it compares by value, and a new state can be made
 * with copy, changing only the fields that differ.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDLatLgn

/**
 * Nullable fields such as mood, template, errors, id, place, coordinates, date and suggestions may
 * be absent. entryContent and editingEntryContent are separate fields that may hold different
 * values.
 */
data class RDEntryState(
    val mode: RDEntryMode,
    val doneEditing: Boolean,
    val onEditing : Boolean,
    val isNewNoneIdEntry: Boolean,
    val isNewForToWrite: Boolean,
    val guideNewUser: Boolean,
    val openPlacePicker: Boolean,
    val startComposing: Boolean,
    val placeTitle: String,
    val switchToEditMode: Boolean,
    val switchToViewMode: Boolean,

    val entryEmpty: Boolean,
    val setDateOk: Boolean,
    val showPlaceBubble: Boolean,
    val takePhoto_start: Boolean,
    val entryContent: RDUIEntryContent,
    val editingEntryContent: RDUIEntryContent,
    val moodAndFeels: RDUIMoodAndFeels?,
    val contentsUpdated: Boolean,
    val newEntryDone: Boolean,
    val applyTemplateSuccess: Boolean,
    val templateMade: String?,
    val addPhotoFailed: RDThrowable?,
    val addPhotosStarted: Boolean,
    val addPhotosFinished: Boolean,
    val commentsCountUpdated: Boolean,
    val commentsCount: Int,
    val saveSignal: Boolean,
    val deleted: Boolean,
    val forceUpdateContent: Boolean,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?,
    val entryId: String?,
    val place: String?,
    val latLgn: RDLatLgn?,
    val dateCreated: RDDateTime?,
    val showDateAndTimeSuggestion: Boolean,
    val suggestDateAndPlaceFromPhotos: List<RDTimeAndPlaceFromPhoto>?
)
