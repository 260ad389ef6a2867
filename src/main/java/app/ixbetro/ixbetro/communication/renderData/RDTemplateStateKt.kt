/*
 * Builds a render-data template state from a core TemplateViewState, copying each flag and
 * converting the nested mode and the error.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.template.TemplateViewState

fun TemplateViewState.toRD(): RDTemplateState {
    // Arguments are positional, so their order must match the RDTemplateState constructor; a null
    // error stays null.
    return RDTemplateState(
            state.toRD(),
            notifyEmptyDataAndFinish,
            notifyNeedTitle,
            notifyCantSaveEmptyTemplateAndFinish,
            toLaunchEntryEditMode,
            renderContent,
            finished,
            progressIndicatorShown,
            progressIndicatorVisibilityChanged,
            error?.toRD()
    )
}
