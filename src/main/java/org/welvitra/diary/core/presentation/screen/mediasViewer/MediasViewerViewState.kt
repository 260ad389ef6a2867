/*
 * Mutable view state for the medias viewer. It keeps a start index, the loaded media and the
 * configs item ids. The media and item lists stay null until the first load succeeds.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import org.welvitra.diary.core.component.architecture.ViewState

class MediasViewerViewState (
        var startAt: Int,
        var medias: List<ViewingMedia>? = null,
        var configsItems: List<String>? = null
): ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Both lists are replaced together before renderContent(), so a render always sees a matching
     * pair.
     */
    fun gotMedias(medias: List<ViewingMedia>, configsItems: List<String>?) = apply {
        this.medias = medias
        this.configsItems = configsItems
        renderContent()
    }
}
