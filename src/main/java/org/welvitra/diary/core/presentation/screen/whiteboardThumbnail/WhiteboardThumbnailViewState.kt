/*
 * Tracks the loading of a whiteboard thumbnail's elements. markLoaded or markError ends loading,
 * updates the fields and calls renderContent, then returns the same instance so calls can chain.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardThumbnail

import entity.support.ui.UIEmbedding
import org.welvitra.diary.core.component.architecture.ViewState

const val UNINITIALIZED_VERSION_KEY = "__uninitialized__"

class WhiteboardThumbnailViewState(
    var noteId: String = "",
    var versionKey: String = UNINITIALIZED_VERSION_KEY,
    var loading: Boolean = true,
    var elements: List<UIEmbedding.WhiteboardElement> = emptyList(),
    var loadError: String? = null,
) : ViewState() {

  fun markLoaded(elements: List<UIEmbedding.WhiteboardElement>, versionKey: String) = apply {
    this.elements = elements
    this.versionKey = versionKey
    this.loading = false
    // Clears any earlier error so a later successful load hides it.
    this.loadError = null
    renderContent()
  }

  fun markError(error: Throwable) = apply {
    // Keeps the earlier elements and version key. The message falls back to the class's simple
    // name, then to fixed text.
    this.loadError = error.message ?: error::class.simpleName ?: "Load error"
    this.loading = false
    renderContent()
  }
}
