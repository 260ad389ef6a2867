package org.welvitra.diary.base.architecture

/**
 * Base of every screen's state. finished, the progress dialog and the stored views state last
 * until changed; the other flags describe one render and are cleared by reset before each result.
 */
open class ViewState {
    @JvmField var renderContent: Boolean = false
    @JvmField var finished: Boolean = false
    @JvmField var handleError: Boolean = false
    @JvmField var error: Throwable? = null
    @JvmField var progressDialogShown: Boolean = false
    @JvmField var progressDialogVisibilityChanged: Boolean = false
    @JvmField var viewsState: ViewsInstantState? = null

    fun setRenderContent(renderContent: Boolean) {
        this.renderContent = renderContent
    }

    fun setHandleError(handleError: Boolean) {
        this.handleError = handleError
    }

    open fun reset() {
        renderContent = false
        handleError = false
        error = null
        progressDialogVisibilityChanged = false
    }

    open fun renderContent(): ViewState {
        renderContent = true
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

    open fun showProgressDialog(): ViewState {
        progressDialogShown = true
        progressDialogVisibilityChanged = true
        return this
    }

    open fun hideProgressDialog(): ViewState {
        progressDialogShown = false
        progressDialogVisibilityChanged = true
        return this
    }

    /**
     * Kept across resets, so the next full render can restore it.
     */
    fun storeViewsInstantState(viewsState: ViewsInstantState) {
        this.viewsState = viewsState
    }
}
