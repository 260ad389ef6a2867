/*
 * Holds the changing state of the media screen: the timeline configs, the limit, whether more
 * items exist, the loaded media and a loading flag. startLoading sets the loading flag, and
 * dataUpdated replaces the data and clears that flag. Both call renderContent and return this same
 * instance, so the calls can be chained.
 */
package org.welvitra.diary.core.presentation.screen.medias

import entity.Organizer
import org.welvitra.diary.appcore.entity.support.photo.UIMediaWithInfo
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.extensionFunction.loge
import presentation.screen.newTimeline.TimelineConfigs

class MediasViewState (
    var configs: TimelineConfigs,
    var limit: Long = 100,
    var hasMore: Boolean = false,
    var medias: List<UIMediaWithInfo>? = null,
    var isLoading: Boolean = false
): ViewState() {
    /**
     * Reading item before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var item: Organizer

    override fun resetTransientState() {
        super.resetTransientState()

    }

    fun startLoading(): MediasViewState {
        isLoading = true
        renderContent()
        return this
    }

    /**
     * All four values are overwritten together, and isLoading is cleared even when medias is
     * empty.
     */
    fun dataUpdated(configs: TimelineConfigs, medias: List<UIMediaWithInfo>, limit: Long, hasMore: Boolean): MediasViewState {
        this.configs = configs
        this.medias = medias
        this.limit = limit
        this.hasMore = hasMore
        isLoading = false
        loge {"PhotosViewState dataUpdated: size: ${medias.size}"}

        renderContent()
        return this
    }
}
