/*
 * Holds the mutable state of one whiteboard screen: the note, its elements, templates, undo and
 * redo flags, and the starting view. Each element mutator assigns a new list to elements, calls
 * renderContent and returns this, so calls can be chained. Elements are matched by entityId
 * throughout.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import entity.Note
import entity.support.Item
import entity.support.toItem
import entity.support.aiding.AidingInfo
import entity.support.ui.UIEmbedding
import entity.support.ui.UINote
import entity.support.ui.UITemplate
import entity.support.whiteboard.PenPreset
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.support.InAppNotification

class WhiteboardViewState(
    val isNew: Boolean,
    val isEmbedded: Boolean = false
) : ViewState() {

    var initialized: Boolean = false

    // Note state
    var notFoundOrDeleted: Boolean = false
    var onDeleting: Boolean = false
    var note: UINote? = null
    var noteId: String = ""

    // Loading
    var elementsLoading: Boolean = true

    // Data
    var elements: List<UIEmbedding.WhiteboardElement> = emptyList()
    var whiteboardTemplates: List<UITemplate> = emptyList()

    // UI
    var lastDrawnLineId: String? = null
    var canUndo: Boolean = false
    var canRedo: Boolean = false
    var initialZoom: Double? = null
    var initialFocusX: Double? = null
    var initialFocusY: Double? = null

    private var viewSettings: AidingInfo.WhiteboardViewSettings? = null
    private var viewSettingsLoaded: Boolean = false
    val isViewSettingsLoaded: Boolean get() = viewSettingsLoaded
    var initialPenPresets: List<PenPreset> = emptyList()

    fun gotNote(ui: UINote): WhiteboardViewState {
        // The first call always renders. After that, a call renders only when the note differs
        // from the stored one. The comparison runs before note is reassigned, so it checks against
        // the previous value.
        if (!initialized || ui != note) renderContent()
        initialized = true
        note = ui
        noteId = ui.entity.id
        return this
    }

    /**
     * This is built from noteId on each read, so it follows the most recent gotNote.
     */
    val noteItem: Item<Note> get() = noteId.toItem(NoteModel)

    /**
     * Returns the first element with a matching id, or null if there is none.
     */
    fun elementById(id: String): UIEmbedding.WhiteboardElement? = elements.firstOrNull { it.entityId == id }

    /**
     * The == true check makes a missing element count as unlocked.
     */
    fun isLocked(id: String): Boolean = elementById(id)?.locked == true

    fun updateElements(newElements: List<UIEmbedding.WhiteboardElement>): WhiteboardViewState {
        elements = newElements
        // Only this full replacement clears the loading flag.
        elementsLoading = false
        renderContent()
        return this
    }

    fun addElement(element: UIEmbedding.WhiteboardElement): WhiteboardViewState {
        // Ids are not checked here. Adding an entityId that already exists leaves two entries, and
        // elementById will return the earlier one.
        elements = elements + element
        renderContent()
        return this
    }

    fun removeElements(ids: List<String>): WhiteboardViewState {
        // Every entry whose id is in the list is dropped. An empty list keeps all elements but
        // still triggers a render.
        elements = elements.filterNot { ids.contains(it.entityId) }
        renderContent()
        return this
    }

    fun updateElement(element: UIEmbedding.WhiteboardElement): WhiteboardViewState {
        elements = elements.map {
            // Every entry with this id is replaced. If none matches, the element is not added.
            if (it.entityId == element.entityId) element else it
        }
        renderContent()
        return this
    }

    fun updateElementsBatch(updated: List<UIEmbedding.WhiteboardElement>, resort: Boolean = false): WhiteboardViewState {
        // If updated holds the same id twice, associateBy keeps the last one. Updated elements
        // whose id is not already in the list are dropped, not added.
        val updatedMap = updated.associateBy { it.entityId }
        elements = elements.map { updatedMap[it.entityId] ?: it }
        if (resort) {
            // sortedBy is stable, so elements with equal zIndex keep their order. Without resort,
            // the existing order stays as it is.
            elements = elements.sortedBy { it.zIndex }
        }
        renderContent()
        return this
    }

    fun addElementsBatch(newElements: List<UIEmbedding.WhiteboardElement>): WhiteboardViewState {
        elements = elements + newElements
        renderContent()
        return this
    }

    override fun resetTransientState() {
        super.resetTransientState()
        // The last drawn line is cleared together with the other transient state.
        lastDrawnLineId = null
    }

    fun updateWhiteboardTemplates(templates: List<UITemplate>): WhiteboardViewState {
        whiteboardTemplates = templates
        renderContent()
        return this
    }

    fun setViewSettings(settings: AidingInfo.WhiteboardViewSettings?): WhiteboardViewState {
        this.viewSettings = settings
        // Only the first call fills the initial zoom, focus and pen presets. Later calls store the
        // settings but leave those fields alone. If the first call passes null, the flag is still
        // set, so the initial fields keep their defaults.
        if (!viewSettingsLoaded) {
            viewSettingsLoaded = true
            settings?.let {
                initialZoom = it.zoom
                initialFocusX = it.focusX
                initialFocusY = it.focusY
                initialPenPresets = it.penPresets
            }
        }

        renderContent()

        return this
    }
}
