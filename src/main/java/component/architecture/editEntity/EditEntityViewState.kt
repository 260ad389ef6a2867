/*
 * Holds the mutable state of an entity edit screen: the last persisted data and UI, plus one-shot
 * signals such as done editing, deletion, dropped files and date and place suggestions. gotData
 * records loaded or saved data, keeps the first data as initialData, and flags when a non-save
 * update brings a different UI. resetTransientState later clears the one-shot signals, while the
 * persisted data stays.
 */
package component.architecture.editEntity

import entity.Entity
import entity.support.EntityData
import entity.support.Item
import entity.support.toItem
import entity.support.ui.UIEntity
import entity.support.ui.UIJIFile
import entity.support.ui.UIScheduler

import org.welvitra.diary.appcore.business.useCase.TimeAndPlaceFromMedia
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.architecture.ViewState

open class EditEntityViewState<ENTITY : Entity>(
        open val isNew: Boolean,
        open val model: EntityModel<ENTITY>,
        doneEditing: Boolean = false,
        notFoundOrDeleted: Boolean = false,
        filesFromDragDropToAdd: List<UIJIFile> = listOf(),
        suggestDateAndPlaceFromMedia: List<TimeAndPlaceFromMedia>? = null,
        onDeleting: Boolean = false
) : ViewState() {


    /**
     * Set only by gotData; reading it earlier throws, so initializedPersistedUI returns null until
     * gotData has run.
     */
    lateinit var persistedUI: UIEntity<ENTITY>
    val initializedPersistedUI: UIEntity<ENTITY>?
        get() = if (initializedPersistedData != null) persistedUI else null

    lateinit var persistedData: EntityData<ENTITY>
    val initializedPersistedData: EntityData<ENTITY>?
        get() {
            return if (initialized){
                persistedData
            } else {
                null
            }
        }
    var doneEditing = doneEditing
    var notFoundOrDeleted = notFoundOrDeleted
    var onDeleting = onDeleting
    var filesFromDragDropToAdd = filesFromDragDropToAdd
    var suggestDateAndPlaceFromMedia: List<TimeAndPlaceFromMedia>? = suggestDateAndPlaceFromMedia
    /**
     * Captured only on the first gotData call and not changed afterwards.
     */
    var initialData: EntityData<ENTITY>? = null
    var initialized = false

    fun gotData(ui: UIEntity<ENTITY>, data: EntityData<ENTITY>, fromSimpleSaveEvent: Boolean): EditEntityViewState<ENTITY> {
        if (!initialized) {
            initialData = data
        }
        // initialized is checked before persistedUI is read, which keeps the lateinit from being
        // read unset, and the comparison must happen before persistedUI is overwritten below.
        // Example: after a load of UI A, a later load of UI B sets the flag and keeps A as
        // beforeModificationUI; a save of B does not.
        if (fromSimpleSaveEvent.not() && initialized && ui != persistedUI) {
            // background changes for this entity
            dataModifiedElsewhere = true
            beforeModificationUI = persistedUI
        }
        // Renders on the first data and whenever the data differs by equals; an equal reload skips
        // rendering.
        if (!initialized || persistedData != data) renderContent()
        initialized = true
        persistedData = data
        persistedUI = ui
        return this
    }

    fun deletionStarted(): EditEntityViewState<ENTITY> {
        onDeleting = true
        return this
    }

    fun notFoundOrDeletedFun(): EditEntityViewState<ENTITY> {
        notFoundOrDeleted = true
        return this
    }

    fun addFilesFromDragDrop(files: List<UIJIFile>): EditEntityViewState<ENTITY> {
        filesFromDragDropToAdd = files
        return this
    }

    fun suggestDateAndPlaceFromPhotos(suggestions: List<TimeAndPlaceFromMedia>): EditEntityViewState<ENTITY> {
        // An empty list is stored as null, the same value resetTransientState uses for no
        // suggestions.
        suggestDateAndPlaceFromMedia = if (suggestions.isEmpty()) null else suggestions
        return this
    }

    fun editDone(finishView: Boolean): EditEntityViewState<ENTITY> {
        doneEditing = true
        if (finishView) finishView()
        return this
    }

    //region modifiedLocally
    var dataModifiedElsewhere = false
    var beforeModificationUI: UIEntity<ENTITY>? = null
    //endregion

    //region subtask schedulers
    var subtaskSchedulers: Map<String, List<UIScheduler>>? = null

    fun gotSubtaskSchedulers(map: Map<String, List<UIScheduler>>): EditEntityViewState<ENTITY> {
        subtaskSchedulers = map
        renderContent()
        return this
    }
    //endregion

    val entityId: String
        get() = persistedUI.entity.id

    val entityItem: Item<ENTITY>
        get() = entityId.toItem(model)

    /**
     * notFoundOrDeleted, onDeleting, the persisted data and initialData survive the reset.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        doneEditing = false
        dataModifiedElsewhere = false
        beforeModificationUI = null
        filesFromDragDropToAdd = listOf()
        suggestDateAndPlaceFromMedia = null
    }
}
