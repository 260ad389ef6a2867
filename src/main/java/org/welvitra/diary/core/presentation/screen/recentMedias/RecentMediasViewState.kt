/*
 * Holds the recent-media picker's mutable state: the loaded media, the selected ids, the page
 * limit, an end-of-list flag, the permission and loading status. Every update method changes
 * fields in place and returns the same instance so calls can be chained. All of them except
 * hasStoragePermission then call renderContent.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.architecture.ViewState

class RecentMediasViewState(
    val singleMode: Boolean,
    val photoOnly: Boolean,
    medias: List<DeviceFileInfo> = listOf(),
    selectedMedias: MutableList<String> = mutableListOf(),
    limit: Int = 50,
    max: Boolean = false,
    hasStoragePermission: Boolean? = null,
    loading:Boolean = false
): ViewState() {

    var medias = medias
    var selectedMedias = selectedMedias
    var limit = limit
    var max = max
    var hasStoragePermission = hasStoragePermission
    var loading = loading

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotCachedRecentMedias(media: List<DeviceFileInfo>):RecentMediasViewState {
        // A cached list is applied only while nothing is loaded yet, so it never replaces media
        // that is already shown.
        if (medias.isEmpty()) {
            this.medias = media
            renderContent()
        }
        return this
    }

    fun gotRecentMedias(media: List<DeviceFileInfo>, limit: Int):RecentMediasViewState {
        // Compares against the old limit and size before overwriting them: going from 50 to 100
        // while still holding 50 items sets max, and getting 80 leaves it false.
        max = limit > this.limit && media.size == medias.size
        medias = media
        this.limit = limit
        renderContent()
        return this
    }

    fun selectMedia(deviceMediaId: String):RecentMediasViewState {
        // In single mode the previous selection is dropped first, so the list holds only this id.
        if (singleMode) selectedMedias.clear()
        selectedMedias.add(deviceMediaId)
        renderContent()
        return this
    }

    fun deselectMedia(deviceMediaId: String):RecentMediasViewState {
        selectedMedias.remove(deviceMediaId)
        renderContent()
        return this
    }

    fun clearAll():RecentMediasViewState {
        selectedMedias.clear()
        renderContent()
        return this
    }

    /**
     * Unlike the other updates, this one does not call renderContent.
     */
    fun hasStoragePermission(hasPermission: Boolean):RecentMediasViewState {
        this.hasStoragePermission = hasPermission
        return this
    }

    fun started():RecentMediasViewState {
        loading = true
        renderContent()
        return this
    }
    fun ended():RecentMediasViewState {
        loading = false
        renderContent()
        return this
    }
}
