/*
 * Mutable screen state whose builder-style methods set one-shot flags and return the same instance
 * for chaining. The photo lists persist across resets, while the render, refresh and selection
 * flags last one pass.
 */
package org.welvitra.diary.screen.photosSyncDetail

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.models.Photo

class PhotosSyncDetailViewState(var waitForWifi: List<Photo>? = null,
                                var waitForDrive: List<Photo>? = null,
                                var failToSync: List<Photo>? = null,
                                var renderPhotos: Boolean = false,
                                var refreshData: Boolean = false,
                                var startToOperateOnPhoto: Photo? = null
)
    : ViewState() {

    /**
     * Clears only the one-shot flags; the three lists stay, so a later render can still read them.
     */
    override fun reset() {
        super.reset()
        renderPhotos = false
        refreshData = false
        startToOperateOnPhoto = null

    }

    fun startOperateOnPhoto(photo: Photo): PhotosSyncDetailViewState {
        startToOperateOnPhoto = photo
        return this
    }

    fun renderPhotos(waitForWifi: List<Photo>, waitForDrive: List<Photo>, failToSync: List<Photo>): PhotosSyncDetailViewState {
        renderPhotos = true
        this.waitForWifi = waitForWifi
        this.waitForDrive = waitForDrive
        this.failToSync = failToSync
        return this
    }

    fun refreshData(): PhotosSyncDetailViewState {
        refreshData = true
        return this
    }
}
