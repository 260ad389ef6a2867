package org.welvitra.diary.core.component.architecture

import presentation.support.InAppNotification

/**
 * Base of every screen's state. finished and progressIndicatorShown last until changed; the other
 * flags describe a single render and are cleared by resetTransientState before each result.
 */
abstract class ViewState {
    var toRenderContent: Boolean = false
    val renderContent: Boolean get() = toRenderContent
    var finished: Boolean = false
    var progressIndicatorShown: Boolean = false
    var progressIndicatorVisibilityChanged: Boolean = false
    var showInAppNotification: InAppNotification? = null
    var error: Throwable? = null
    var handleError: Boolean = false

    /**
     * Goes through reset, so a subclass may extend either one.
     */
    open fun resetTransientState() {
        reset()
    }

    open fun reset() {
        toRenderContent = false
        progressIndicatorVisibilityChanged = false
        showInAppNotification = null
        error = null
        handleError = false
    }

    open fun renderContent(): ViewState {
        toRenderContent = true
        return this
    }

    fun showProgress(): ViewState {
        progressIndicatorShown = true
        progressIndicatorVisibilityChanged = true
        return this
    }

    fun hideProgress(): ViewState {
        progressIndicatorShown = false
        progressIndicatorVisibilityChanged = true
        return this
    }

    open fun finishView(): ViewState {
        finished = true
        return this
    }

    open fun handleError(error: Throwable): ViewState {
        this.error = error
        handleError = true
        return this
    }

    open fun showInAppNotification(notification: InAppNotification): ViewState {
        showInAppNotification = notification
        return this
    }

    /**
     * Shows the message as an error notification on the next render.
     */
    open fun showErrorNotification(message: String): ViewState {
        showInAppNotification(InAppNotification.error(message))
        return this
    }
}
