/*
 * Holds the entry screen's state: the entry being shown or edited, its list of content blocks, the
 * view or edit mode, and many one-shot flags that tell the view what just happened. Each mutator
 * changes fields and returns this same instance, so calls chain and the result can be emitted as
 * the next state. reset clears the one-shot flags so each fires once, while mode, contents, entry,
 * placeTitle, suggestions, commentsCount, addedPhotos and doneEditing persist across it. entry is
 * lateinit, so gotEntry or contentsUpdated must assign it before any method reads it.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.entry.EntryContent
import org.welvitra.diary.appcore.entity.support.entry.UIEntryContent
import org.welvitra.diary.appcore.entity.support.entry.toEntryText
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.updateDateLastChanged
import org.joda.time.DateTime

/**
 * Only constructor properties take part in the generated equals, hashCode, toString and copy;
 * entry, entryId and initialized declared in the body do not, and copy leaves those lateinit
 * fields unset.
 */
data class EntryViewState(
        var mode: Mode,
        var doneEditing: Boolean = false,
        var isNewNoneIdEntry: Boolean,
        var isNewForToWrite: Boolean,
        var guideNewUser: Boolean = false,
        var openPlacePicker: Boolean = false,
        var startComposing: Boolean = false,
        var placeTitle: String = "",

        var switchToEditMode: Boolean = false,
        var switchToViewMode: Boolean = false,
        var entryEmpty: Boolean = false,
        var setDateOk: Boolean = false,
        var showPlaceBubble: Boolean = false,
        var takePhoto_start: Boolean = false,

        var contents: List<EntryContent> = listOf(),
        var contentsDiff: DiffUtil.DiffResult? = null,
        var contentsUpdated: Boolean = false,
        var newEntryDone: Boolean = false,
        var applyTemplateSuccess: Boolean = false,
        var templateMade: String? = null,
        var addPhotoFailed: Throwable? = null,
        var addedPhotos: MutableList<PhotoInfo> = mutableListOf(),
        var suggestDateAndPlaceFromPhotos: Boolean = false,
        var suggestions: List<Triple<PhotoInfo, DateTime, PlaceInfo>>? = null,
        var addPhotosStarted: Boolean = false,
        var addPhotosFinished: Boolean = false,
        var commentsCountUpdated: Boolean = false,
        var commentsCount: Int = 0,
        var saveSignal: Boolean = false,
        var deleted: Boolean = false
) : ViewState() {

    lateinit var entry: Entry
    lateinit var entryId: String
    /**
     * Becomes true only in gotEntry and is never set back to false here.
     */
    var initialized: Boolean = false

    enum class Mode {
        VIEW, EDIT
    }

    /**
     * Evaluated once at construction, so later assignments to isNewNoneIdEntry or isNewForToWrite
     * do not change it.
     */
    val isNewEntry: Boolean = isNewNoneIdEntry || isNewForToWrite

    /**
     * Clears the one-shot event flags, including the inherited handleError; placeTitle,
     * suggestions, commentsCount and addedPhotos are left as they are.
     */
    override fun reset() {
        super.reset()
        switchToEditMode = false
        switchToViewMode = false
        entryEmpty = false
        setDateOk = false
        showPlaceBubble = false
        handleError = false
        takePhoto_start = false
        startComposing = false
        guideNewUser = false
        openPlacePicker = false
        newEntryDone = false
        applyTemplateSuccess = false
        templateMade = null
        addPhotoFailed = null
        suggestDateAndPlaceFromPhotos = false
        addPhotosStarted = false
        addPhotosFinished = false
        commentsCountUpdated = false
        saveSignal = false
        contentsDiff = null
        contentsUpdated = false
        deleted = false
    }

    /**
     * Only gotEntry assigns entryId; reading entryId before this call throws
     * UninitializedPropertyAccessException.
     */
    fun gotEntry(entry: UIEntryContent): EntryViewState {
        this.entry = entry.entry
        entryId = entry.entry.id
        contents = entry.contents
        initialized = true

        return this
    }

    /**
     * A null diff is accepted and stored as is; the flag tells the view to redraw from contents.
     */
    fun contentsUpdated(entry: Entry, contents: List<EntryContent>, diff: DiffUtil.DiffResult?): EntryViewState {
        this.entry = entry
        this.contents = contents
        this.contentsDiff = diff
        this.contentsUpdated = true

        loge { "EntryViewState contentsUpdated: text = ${contents.toEntryText()}" }

        return this
    }

    /**
     * Edits the block at index in place without raising contentsUpdated; an index outside contents
     * throws, and blocks other than Text and Top are left unchanged.
     */
    fun updateTitleOrTextField(index: Int, text: CharSequence): EntryViewState {
        contents[index].let {
            when (it) {
                is EntryContent.Text -> it.text = text.toString()
                is EntryContent.Top -> it.title = text.toString()
                else -> {}
            }
        }
        return this
    }

    /**
     * Skips ids already present, so adding "p1" twice leaves a single "p1".
     */
    fun addPhoto(id: String): EntryViewState {
        if (!entry.photos.contains(id)) entry.photos.add(id)
        return this
    }

    fun startComposing(): EntryViewState {
        startComposing = true

        return this
    }

    /**
     * doneEditing is set on leaving edit mode and cleared again by switchToEditMode; reset touches
     * neither it nor mode.
     */
    fun switchToViewMode(): EntryViewState {
        mode = Mode.VIEW
        switchToViewMode = true
        doneEditing = true

        return this
    }

    fun switchToEditMode(): EntryViewState {
        mode = Mode.EDIT
        switchToEditMode = true
        doneEditing = false

        return this
    }

    /**
     * Returns false when there is no Top block, unlike getContentTop, which throws in that case.
     */
    fun hasTopPhoto(): Boolean {
        val content = contents.firstOrNull { it is EntryContent.Top }

        return (content as? EntryContent.Top)?.photos?.isNotEmpty() ?: false
    }

    /**
     * Falls back to an empty list when no Top block exists.
     */
    fun getTopPhotos(): List<UIPhoto> {
        val content = contents.firstOrNull { it is EntryContent.Top }

        return (content as? EntryContent.Top)?.photos ?: listOf()
    }

    fun entryEmpty(): EntryViewState {
        entryEmpty = true

        return this
    }

    fun setDateOk(): EntryViewState {
        setDateOk = true

        return this
    }

    /**
     * The bubble and its title are shown only in edit mode, but the entry's location, place id and
     * last-changed date are updated in both modes.
     */
    fun placeAdded(placeTitle: String, latLgn: LatLgn, placeId: String): EntryViewState {
        if (mode == Mode.EDIT) {
            showPlaceBubble = true
            this@EntryViewState.placeTitle = placeTitle
        }
        entry.updateDateLastChanged()
        entry.latLgn = latLgn
        entry.place = placeId

        return this
    }

    fun takePhoto(): EntryViewState {
        takePhoto_start = true

        return this
    }

    /**
     * Also marks the batch finished, so the view ends the add-photos flow on failure as well as on
     * success.
     */
    fun addPhotosFailed(error: Throwable): EntryViewState {
        addPhotoFailed = error
        addPhotosFinished = true

        return this
    }

    /**
     * The list is emptied on every call and refilled only in edit mode, so in view mode it always
     * ends up empty.
     */
    fun newAddedPhotosData(photoInfos: List<PhotoInfo>): EntryViewState {
        addedPhotos.clear()
        if (isOnEditMode()) addedPhotos.addAll(photoInfos)

        return this
    }

    fun guideNewUser(): EntryViewState {
        guideNewUser = true

        return this
    }

    fun openPlacePicker(): EntryViewState {
        openPlacePicker = true

        return this
    }

    fun newEntryDone(): EntryViewState {
        newEntryDone = true

        return this
    }

    fun applyTemplateSuccess(): EntryViewState {
        applyTemplateSuccess = true

        return this
    }

    fun makeTemplateSuccess(templateId: String): EntryViewState {
        templateMade = templateId

        return this
    }

    /**
     * The suggestions list is kept after reset; only the flag is cleared.
     */
    fun suggestDateAndPlaceFromPhotos(suggestions: List<Triple<PhotoInfo, DateTime, PlaceInfo>>): EntryViewState {
        suggestDateAndPlaceFromPhotos = true
        this@EntryViewState.suggestions = suggestions

        return this
    }

    fun isOnEditMode() = mode == Mode.EDIT
    /**
     * Only the title and the first Text block count; throws if contents has no Top block.
     */
    fun isTextBlank(): Boolean {
        return getContentTop().title.isBlank() && getTopTextContentText().isBlank()
    }

    /**
     * SingleInstant blocks are ignored; any other block whose isEmpty() returns false makes the
     * result false. For example, [Top with blank title and no photos, SingleInstant] gives true if
     * the Top block reports itself empty.
     */
    fun isEmpty(): Boolean {
        val nonBlankText = contents.firstOrNull { content ->
            when (content) {
                is EntryContent.SingleInstant -> false
                else -> !content.isEmpty()
            }
        }
        return nonBlankText == null &&
                getContentTop().title.isBlank() &&
                getContentTop().photos.isEmpty()
    }

    /**
     * Only the ids of the items are stored on the entry.
     */
    fun setDetailItems(model: EntityModel<out DetailItem>, items: List<DetailItem>): EntryViewState {
        entry.setItems(model, items.map { it.id })
        return this
    }

    fun setDateCreated(date: DateTime): EntryViewState {
        entry.dateCreated = date
        return this
    }

    fun deleteEntry(): EntryViewState {
        deleted = true
        return this
    }

    fun addPhotosStarted(): EntryViewState {
        addPhotosStarted = true
        return this
    }

    fun commentsCountUpdated(count: Int): EntryViewState {
        commentsCountUpdated = true
        commentsCount = count
        return this
    }

    /**
     * Raises contentsUpdated without setting a diff.
     */
    fun setMood(moodAndFeels: MoodAndFeels?): EntryViewState {
        entry.moodAndFeels = moodAndFeels
        contentsUpdated = true
        return this
    }

    /**
     * With a group id, a missing group gives null; without one, the Top block's photos are used,
     * and this throws if there is no Top block.
     */
    fun getLastPhoto(group: Int?): Photo? {
        val photos: List<UIPhoto>? = if (group != null) {
            getPhotosGroup(group)?.photos?.toList()
        } else getContentTop().photos.toList()
        return photos?.lastOrNull()?.photo
    }

    /**
     * Throws NoSuchElementException when contents has no Top block, and many helpers here depend
     * on it.
     */
    fun getContentTop(): EntryContent.Top = contents.first { it is EntryContent.Top } as EntryContent.Top
    fun getTopTextContentText(): String = (contents.firstOrNull { it is EntryContent.Text } as? EntryContent.Text)?.text ?: ""

    /**
     * Returns the first PhotosGroup whose groupId matches, or null.
     */
    fun getPhotosGroup(id: Int): EntryContent.PhotosGroup? {
        val g = contents.firstOrNull { it is EntryContent.PhotosGroup && it.groupId == id }
        return g as? EntryContent.PhotosGroup
    }

    /**
     * Adds ids not already on the entry; outside edit mode it also raises saveSignal. Either way
     * it marks the add-photos batch finished.
     */
    fun newPhotosReady(photos: List<Photo>): EntryViewState {
        photos.forEach {
            if (!entry.photos.contains(it.id)) entry.photos.add(it.id)
        }
        if (!isOnEditMode()) saveSignal = true
        addPhotosFinished = true
        return this
    }
}
