/*
 * Holds the note screen's render state in two parts. One part is lasting data: mode, note, text
 * fields, photos and item counts. The other is one-shot flags telling the view what changed in the
 * latest update. Each mutator sets its data and its flag, then returns this for chaining, and
 * reset clears only the flags and photosDiff. gotNote must run before any member that reads note,
 * because note is lateinit and reading it unset throws.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto

class NoteViewState(
    var modeChanged: Boolean = false,
    var mode: Mode = Mode.View,
    var noteChanged: Boolean = false,
    var startComposing: Boolean = false,
    var titleField: CharSequence = "",
    var textField: CharSequence = "",
    var noteReady: Boolean = false,
    var updateSwatch: Boolean = false,
    var withCheckboxesUpdated: Boolean = false,
    var setPlaceSuccess: Boolean = false,

    var photos: List<UIPhoto> = emptyList(),
    var photosDiff: DiffUtil.DiffResult? = null,
    var renderPhotos: Boolean = false,
    var notifyNoteEmpty: Boolean = false,
    var loadCommentsListResultCount: Int? = null,
    var triggerSave: Boolean = false,

    var itemsCountChanged: Boolean = false,
    var onDueItemsCount: Int = 0,
    var finishedItemsCount: Int = 0
) : ViewState() {

    /**
     * Set by gotNote and never cleared by reset, so it shows that note has been assigned.
     */
    var initialized = false

    val onEditing: Boolean
        get() = mode == Mode.Edit

    val lastPhoto: Photo?
        get() = photos.lastOrNull()?.photo

    /**
     * Reads note, so it throws before gotNote. A list note with 2 finished items gives true, and a
     * non-list note gives false whatever the count.
     */
    val hasFinishedItems: Boolean get() = note.isList && finishedItemsCount > 0

    /**
     * Keeps mode, note, fields, photos, item counts and initialized, so the next render still sees
     * them.
     */
    override fun reset() {
        super.reset()
        modeChanged = false
        noteChanged = false
        startComposing = false
        noteReady = false
        updateSwatch = false
        withCheckboxesUpdated = false
        setPlaceSuccess = false
        photosDiff = null
        renderPhotos = false
        notifyNoteEmpty = false
        loadCommentsListResultCount = null
        triggerSave = false
        itemsCountChanged = false
    }

    lateinit var note: Note

    fun gotNote(note: Note): NoteViewState {
        this.note = note
        titleField = note.title
        textField = note.text
        initialized = true
        renderContent()
        return this
    }

    fun noteReady(): NoteViewState {
        noteReady = true
        return this
    }

    /**
     * Compares checkbox mode with the previous note before replacing it, so withCheckboxesUpdated
     * is raised only when the mode differs.
     */
    fun noteUpdated(note: Note): NoteViewState {
        val oldNote = this.note
        if (oldNote.withCheckboxes != note.withCheckboxes) {
            withCheckboxesUpdated = true
        }
        this.note = note
        noteChanged = true
        return this
    }

    fun viewSetupDone(
        titleField: CharSequence,
        textField: CharSequence
    ): NoteViewState {
        this.titleField = titleField
        this.textField = textField
        return this
    }

    fun startComposing(): NoteViewState {
        startComposing = true
        return this
    }

    fun switchToEdit(): NoteViewState {
        modeChanged = true
        mode = Mode.Edit
        return this
    }

    fun switchToView(): NoteViewState {
        modeChanged = true
        mode = Mode.View
        return this
    }

    /**
     * Unlike newPhotosReady, it appends the id without checking whether it is already present.
     */
    fun addPhoto(photoId: String): NoteViewState {
        note.photos.add(photoId)
        return this
    }

    fun setDetailItems(model: EntityModel<out DetailItem>, items: List<DetailItem>): NoteViewState {
        this.note.setItems(model, items.map { it.id })
        return this
    }

    fun swatchUpdated(swatch: Swatch?): NoteViewState {
        note.swatches = swatch
        // In edit mode only the swatch flag is raised; in view mode the change is reported as a
        // note change.
        if (onEditing) updateSwatch = true
        else noteChanged = true
        return this
    }


    fun setWithCheckboxes(withCheckboxes: Boolean): NoteViewState {
        note.withCheckboxes = withCheckboxes
        withCheckboxesUpdated = true
        return this
    }

    fun setPlaceSuccess(place: Place): NoteViewState {
        note.place = place.id
        setPlaceSuccess = true
        return this
    }

    fun gotPhotos(
        photos: List<UIPhoto>,
        diffResult: DiffUtil.DiffResult?
    ): NoteViewState {
        this.photos = photos
        photosDiff = diffResult
        renderPhotos = true
        return this
    }

    sealed class Mode {
        object Edit : Mode()
        object View : Mode()
    }

    /**
     * Raises the empty flag and the base finish request in the same update.
     */
    fun notifyNoteEmptyAndFinish(): NoteViewState {
        notifyNoteEmpty = true
        finishView()
        return this
    }

    fun loadCommentsListResultCount(count: Int): NoteViewState {
        this.loadCommentsListResultCount = count
        return this
    }

    fun itemsCountChanged(onDue: Int, done: Int): NoteViewState {
        itemsCountChanged = true
        onDueItemsCount = onDue
        finishedItemsCount = done
        return this
    }

    /**
     * Skips ids already in note.photos. Two new photos in view mode append two ids and set
     * triggerSave, while edit mode only appends.
     */
    fun newPhotosReady(photos: List<Photo>): NoteViewState {
        photos.forEach {
            if (!note.photos.contains(it.id)) note.photos.add(it.id)
        }
        if (onEditing.not()) triggerSave = true
        return this
    }
}
