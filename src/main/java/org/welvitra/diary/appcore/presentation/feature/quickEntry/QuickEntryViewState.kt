/*
 * Holds the mutable quick-entry screen state that the result composer edits in place: loaded
 * photos, chosen photos, mood, feelings and whether the user is selecting. Each mutator returns
 * this so calls can be chained. The fields ending in Updated, along with selectPhoto,
 * deselectPhoto, deselectAll and hasStoragePermission, act as one-shot signals that reset clears.
 * Photos, selectedPhotos, selectedMood, feels and selectingMode stay between resets.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.appcore.extensionFunction.loge

class QuickEntryViewState(
        var photos: List<PhotoInfo> = listOf(),
        var selectedPhotos: MutableList<PhotoInfo> = arrayListOf(),
        var selectPhoto: PhotoInfo? = null,
        var deselectPhoto: PhotoInfo? = null,
        var deselectAll: Boolean = false,
        var photosUpdated: Boolean = false,
        var selectedMood: Mood? = null,
        var selectedMoodUpdated: Boolean = false,
        var feels: List<Feel> = listOf(),
        var feelsUpdated: Boolean = false,
        var selectingMode: Boolean = false,
        var selectingModeUpdated: Boolean = false,
        var selectedPhoto: PhotoInfo? = null,
        var deselectedPhoto: PhotoInfo? = null,
        var hasStoragePermission: Boolean? = null
): ViewState() {

    /**
     * Clearing hasStoragePermission here means a check result is seen only until the next reset;
     * after it the value is null again, not the last answer.
     */
    override fun reset() {
        super.reset()
        deselectPhoto = null
        selectPhoto = null
        photosUpdated = false
        deselectAll = false
        selectingModeUpdated = false
        selectedMoodUpdated = false
        feelsUpdated = false
        hasStoragePermission = null
    }

    fun toSelectingMode(): QuickEntryViewState {
        selectingMode = true
        selectingModeUpdated = true
        return this
    }

    /**
     * Returns null when no mood is chosen, even if feelings are set; otherwise pairs the mood with
     * the feelings' ids in list order.
     */
    fun getMoodAndFeels(): MoodAndFeels? {
        return selectedMood?.let {
            MoodAndFeels(it, feels.map { it.id })
        }
    }


    fun gotRecentPhotos(photos: List<PhotoInfo>): QuickEntryViewState {
        this.photos = photos
        photosUpdated = true
        return this
    }

    /**
     * The list accepts duplicates and remove drops only the first equal entry, so a photo selected
     * twice stays selected after one deselect.
     */
    fun selectPhoto(photo: PhotoInfo): QuickEntryViewState {
        selectPhoto = photo
        selectedPhotos.add(photo)
        return this
    }

    fun deselectPhoto(photo: PhotoInfo): QuickEntryViewState {
        deselectPhoto = photo
        selectedPhotos.remove(photo)
        return this
    }


    fun updateSelectedMood(mood: Mood?): QuickEntryViewState {
        selectedMood = mood
        selectedMoodUpdated = true
        // Clearing the mood while no photos are chosen ends the whole selection, which also
        // empties the feelings.
        if (mood == null && selectedPhotos.isEmpty()) {
            loge { "QuickEntryViewState updateSelectedMood: should stop" }
            stopSelecting()
        }

        return this
    }

    fun updateFeels(feels: List<Feel>): QuickEntryViewState {
        this.feels = feels
        feelsUpdated = true
        return this
    }

    /**
     * Empties the photo selection, mood and feelings, then raises every related update flag and
     * deselectAll so the view redraws them all together.
     */
    fun stopSelecting(): QuickEntryViewState {
        selectingMode = false
        selectingModeUpdated = true
        selectedPhotos.clear()
        photosUpdated = true
        selectedMoodUpdated = true
        feelsUpdated = true
        deselectAll = true
        selectedMood = null
        feels = listOf()
        return this
    }

    fun isSelected(photo: PhotoInfo): Boolean {
        return selectedPhotos.contains(photo)
    }

    fun hasStoragePermission(hasPermission: Boolean): QuickEntryViewState {
        hasStoragePermission = hasPermission
        return this
    }
}
