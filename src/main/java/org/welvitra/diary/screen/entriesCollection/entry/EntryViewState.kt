/*
 * Holds the mutable UI state of one diary entry screen: each builder-style method sets a flag or a
 * payload and returns this, so several updates can be chained on the same object. reset() clears
 * the transient flags once they have been acted on. mode, doneEditing, deleted, cover, placeTitle,
 * the two field texts, addedPhotos and suggestions all survive it. gotEntry must run before any
 * method that reads entry or entryId, because both are lateinit.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.placeFinder.PlaceInfo
import org.welvitra.diary.data.PhotoFile
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.welvitra.diary.models.Entry
import org.welvitra.diary.utils.extensionFunction.isRealmValid
import org.joda.time.DateTime

data class EntryViewState(var mode: Mode,
                          var doneEditing: Boolean = false,
                          var isNewNoneIdEntry: Boolean,
                          var isNewForToWrite: Boolean,
                          var guideNewUser: Boolean = false,
                          var openPlacePicker: Boolean = false,
                          var startComposing: Boolean = false,
                          var placeTitle: String = "",
                          var switchToEditMode: Boolean = false,
                          var switchToViewMode: Boolean = false,
                          var cover: PhotoFile? = null,
                          var notifyAddedPhotosChangeToPhotoPicker: Boolean = false,
                          var updateDate: Boolean = false,
                          var updateAll: Boolean = false,
                          var loadCover: Boolean = false,
                          var deleted: Boolean = false,
                          var entryEmpty: Boolean = false,
                          var focusOnTitle: Boolean = false,
                          var setDateOk: Boolean = false,
                          var showPlaceBubble: Boolean = false,
                          var renderEntry: Boolean = false,
                          var notifyAddItemSuccessWithId: String? = null,
                          var notifyAddItemFailWithId: String? = null,
                          var notifyRemoveItemSuccessWithId: String? = null,
                          var notifyRemoveItemFailWithId: String? = null,
                          var takePhoto_start: Boolean = false,
                          var titleField: CharSequence = "",
                          var textField: CharSequence = "",
                          var newEntryDone: Boolean = false,
                          var applyTemplateSuccess: Boolean = false,
                          var templateMade: String? = null,
                          var addPhotoFailed: Throwable? = null,
                          var onBullets: Boolean = false,
                          var addBullet: Boolean = false,
                          var addedPhotos: MutableList<PhotoInfo> = mutableListOf(),
                          var suggestDateAndPlaceFromPhotos: Boolean = false,
                          var suggestions: List<Triple<PhotoInfo, DateTime?, PlaceInfo?>>? = null
) : ViewState() {
    // Computed once at construction, so assigning isNewNoneIdEntry or isNewForToWrite later does
    // not change isNewEntry.
    private val newEntry: Boolean = isNewNoneIdEntry || isNewForToWrite

    val isNewEntry: Boolean
        get() = newEntry

    // Reading entryId or entry before gotEntry throws UninitializedPropertyAccessException;
    // localPhotoReady, updateDate, hasPhoto and isEmpty all depend on them.
    lateinit var entryId: String
    lateinit var entry: Entry

    enum class Mode {
        VIEW, EDIT
    }

    // Clears only one-shot signals, and setHandleError(false) clears the base error flag. deleted,
    // doneEditing and onBullets are left untouched, so a deletion stays flagged across resets.
    override fun reset() {
        super.reset()
        updateAll = false
        switchToEditMode = false
        switchToViewMode = false
        updateDate = false
        loadCover = false
        entryEmpty = false
        focusOnTitle = false
        setDateOk = false
        showPlaceBubble = false
        renderEntry = false
        setHandleError(false)
        notifyAddItemSuccessWithId = null
        notifyAddItemFailWithId = null
        notifyRemoveItemSuccessWithId = null
        notifyRemoveItemFailWithId = null
        takePhoto_start = false
        startComposing = false
        notifyAddedPhotosChangeToPhotoPicker = false
        guideNewUser = false
        openPlacePicker = false
        newEntryDone = false
        applyTemplateSuccess = false
        templateMade = null
        addPhotoFailed = null
        addBullet = false
        suggestDateAndPlaceFromPhotos = false
    }

    // Null title or text becomes an empty string, so isTextBlank and isEmpty can call isBlank
    // without a null check.
    fun gotEntry(entry: Entry): EntryViewState {
        this.entry = entry
        entryId = entry.id
        titleField = entry.title ?: ""
        textField = entry.text ?: ""
        return this
    }

    fun updateTitleField(title: CharSequence): EntryViewState {
        titleField = title
        return this
    }

    fun updateTextField(text: CharSequence): EntryViewState {
        textField = text
        return this
    }

    // doneEditing is set by switchToViewMode and cleared by switchToEditMode. After leaving edit
    // mode, saving returns finishView() cast to EntryViewState; otherwise the state is returned
    // unchanged.
    fun saved(): EntryViewState {
        return if (doneEditing) finishView() as EntryViewState else this
    }

    fun render(): EntryViewState {
        renderEntry = true
        return this
    }

    fun startComposing(): EntryViewState {
        startComposing = true
        return this
    }

    // Setting doneEditing here is what makes the next saved() call finish the view rather than
    // stay open.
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

    fun notifyAddedPhotosChangeToPhotoPicker(): EntryViewState {
        notifyAddedPhotosChangeToPhotoPicker = true
        return this
    }

    // Expects entry to have at least one local photo, because first() throws
    // NoSuchElementException on an empty list. Only the first local photo becomes the cover.
    fun loadPhotoSuccess(photoFile: PhotoFile, photoId: String): EntryViewState {
        if (photoId == entry.photosLocal.first().id) updateCover(photoFile)
        return this
    }

    fun updateCover(file: PhotoFile): EntryViewState {
        cover = file
        loadCover = true
        return this
    }

    fun localPhotoReady(photoId: String, containerId: String, photoFile: PhotoFile): EntryViewState {
        // Photos belonging to another container are ignored. Example: if the first local photo has
        // id "a", an incoming "b" leaves the cover as it is, while "a" replaces it.
        if (containerId == entryId) {
            // Without any local photo the incoming one becomes the cover
            if (photoId == (entry.photosLocal.firstOrNull()?.id ?: photoId)) {
                updateCover(photoFile)
            }
        }
        return this
    }

    fun hasPhoto(): Boolean {
        return entry.photosLocal.isNotEmpty()
    }

    fun deleteEntry(): EntryViewState {
        deleted = true
        return this
    }

    fun entryEmpty(): EntryViewState {
        entryEmpty = true
        return this
    }

    fun focusOnTitle(): EntryViewState {
        focusOnTitle = true
        return this
    }

    // The flag is raised only while entry.isRealmValid() holds; otherwise the call is a no-op.
    fun updateDate(): EntryViewState {
        if (entry.isRealmValid()) {
            updateDate = true
        }
        return this
    }

    fun setDateOk(): EntryViewState {
        setDateOk = true
        return this
    }

    // In VIEW mode the title is discarded entirely: placeTitle keeps its old value and no bubble
    // is requested.
    fun placeAdded(placeTitle: String): EntryViewState {
        if (mode == Mode.EDIT) {
            showPlaceBubble = true
            this.placeTitle = placeTitle
        }
        return this
    }

    fun takePhoto(): EntryViewState {
        takePhoto_start = true
        return this
    }

    fun addPhotosFailed(error: Throwable): EntryViewState {
        addPhotoFailed = error
        return this

    }

    // Appends rather than replaces, and reset() does not clear the list. It is emptied only by
    // suggestDateAndPlaceFromPhotos.
    fun newAddedPhotosData(photoInfos: List<PhotoInfo>): EntryViewState {
        addedPhotos.addAll(photoInfos)
        return this
    }

    fun notifyItemAddedSuccess(itemId: String): EntryViewState {
        notifyAddItemSuccessWithId = itemId
        return this
    }

    fun notifyItemRemovedSuccess(itemId: String): EntryViewState {
        notifyRemoveItemSuccessWithId = itemId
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

    // addedPhotos is emptied while suggestions is kept. Only the suggestDateAndPlaceFromPhotos
    // flag is cleared by reset, so the suggestions list persists until this method runs again.
    fun suggestDateAndPlaceFromPhotos(suggestions: List<Triple<PhotoInfo, DateTime?, PlaceInfo?>>): EntryViewState {
        suggestDateAndPlaceFromPhotos = true
        addedPhotos.clear()
        this.suggestions = suggestions
        return this
    }

    // Photos with dateTaken of 0 or less are skipped. The rest are passed to DateTime(long) as
    // epoch milliseconds, so dateTaken 1000 becomes one second after the epoch in UTC terms.
    fun dateSuggestionFromPhotos(): List<DateTime> {
        return this.entry.photosLocal.filter { it.dateTaken > 0 }.map { DateTime(it.dateTaken) }
    }

    fun isOnEditMode(): Boolean {
        return mode == Mode.EDIT
    }

    // Looks only at the two text fields, unlike isEmpty, which also considers photos.
    fun isTextBlank(): Boolean {
        return titleField.isBlank() && textField.isBlank()
    }

    // Adds two conditions beyond isTextBlank: the entry must still be realm-valid and must have no
    // local photos. An entry that fails isRealmValid is therefore never reported empty, whatever
    // its text.
    fun isEmpty(): Boolean {
        return titleField.isBlank()
                && textField.isBlank()
                && entry.isRealmValid()
                && entry.photosLocal.isEmpty()
    }
}
