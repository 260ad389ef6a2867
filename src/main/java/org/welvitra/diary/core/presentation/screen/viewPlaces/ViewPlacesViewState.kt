/*
 * Mutable state of the places screen, holding place names and the medias loaded for them.
 */
package org.welvitra.diary.core.presentation.screen.viewPlaces

import entity.support.ui.UIJIFile
import org.welvitra.diary.core.component.architecture.ViewState

class ViewPlacesViewState(var places: List<String>, var medias: List<UIJIFile> = emptyList()) : ViewState() {

    /**
     * This state adds no transient fields of its own, so only the base reset runs.
     */
    override fun resetTransientState() {
        super.resetTransientState()

    }

    fun gotMedias(medias: List<UIJIFile>): ViewPlacesViewState {
        this.medias = medias
        renderContent()
        return this
    }
}
