/*
 * Holds the mutable state of a media picker screen: media already attached (addedMedias), device
 * files chosen while picking from recent media (selectedMedia), and the fields mediasToAdd and
 * notifyError, which resetTransientState clears after the base reset. Each mutator changes fields
 * in place and returns the same instance through apply. All of them except showError then call
 * renderContent. Selecting a file switches picking mode on, and removing the last selection
 * switches it off.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import entity.JIFile
import entity.support.ui.UIJIFile
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.communication.ViewControllerId

class MediaPickerViewState(
        val recentMediasViewId: ViewControllerId,
        val isSingleMedia: Boolean,
        pickingRecentMedias: Boolean = false,
        addedMedias: List<UIJIFile> = listOf(),
        selectedMedia: MutableList<DeviceFileInfo> = mutableListOf(),
        mediasToAdd: List<String>? = null,
        notifyError: String? = null
) : ViewState() {
    var pickingRecentMedias: Boolean = pickingRecentMedias
    var addedMedias: List<UIJIFile> = addedMedias
    var mediasToAdd: List<String>? = mediasToAdd
    var notifyError: String? = notifyError
    var selectedMedia: MutableList<DeviceFileInfo> = selectedMedia

    /**
     * Entity of the newest attached media, or null when addedMedias is empty.
     */
    val lastAddedMedia: JIFile?
        get() = addedMedias.lastOrNull()?.entity

    override fun resetTransientState() {
        super.resetTransientState()
        // Only these two fields are cleared; added and selected media survive the reset.
        this.mediasToAdd = null
        this.notifyError = null
    }

    fun gotAddedMedias(added: List<UIJIFile>) =
            apply {
                this.addedMedias = added
                renderContent()
            }

    fun addFromRecentlyUsed(medias: List<UIJIFile>) =
            apply {
                // mediasToAdd holds only this batch's ids and replaces any earlier batch, while
                // addedMedias accumulates: adding [a] then [b] leaves mediasToAdd = [b's id] and
                // addedMedias = [a, b].
                mediasToAdd = medias.map { it.entityId }
                addedMedias = addedMedias.plus(medias)
                renderContent()
            }

    fun mediasCreated(medias: List<UIJIFile>) =
            apply {
                mediasToAdd = medias.map { it.entityId }
                addedMedias = addedMedias.plus(medias)
                renderContent()
            }

    fun startPickingRecentMedias() =
            apply {
                pickingRecentMedias = true
                renderContent()
            }

    fun stopPickingRecentMedias() =
            apply {
                pickingRecentMedias = false
                // Leaving picking mode also drops every selection.
                selectedMedia.clear()
                renderContent()
            }

    fun mediaSelected(media: DeviceFileInfo) =
            apply {
                // In single mode a new selection replaces the old one, so the list holds at most
                // one item.
                if (isSingleMedia) selectedMedia.clear()
                selectedMedia.add(media)

                // startPickingRecentMedias renders too, so this path calls renderContent twice.
                if (!pickingRecentMedias) startPickingRecentMedias()
                renderContent()
            }

    fun mediaDeselected(media: DeviceFileInfo) =
            apply {
                // Matching by id removes every entry with that id, not only the given instance.
                selectedMedia.removeAll { it.id == media.id }
                // Removing the last selection ends picking mode, which clears the list and
                // renders.
                if (selectedMedia.isEmpty()) stopPickingRecentMedias() else renderContent()
            }


    fun showError(message: String) =
            apply {
                // Unlike the other mutators, this does not call renderContent.
                notifyError = message
            }
}
