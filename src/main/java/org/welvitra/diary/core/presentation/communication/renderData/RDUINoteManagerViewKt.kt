/*
 * Converts a UI note manager view to render data, each field through its own toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.UINoteManagerView

fun UINoteManagerView.toRD(): RDUINoteManagerView {
    val uiView = this
    // Null root, organizer filter and types stay null; jsonData passes through unconverted as
    // jsonString.
    return RDUINoteManagerView(
            root = uiView.root?.toRD(),
            organizerFilter = uiView.organizerFilter?.toRD(),
            types = uiView.types?.map { it.toRD() },
            archiveFilter = uiView.archiveFilter.toRD(),
            sort = uiView.sort.toRD(),
            jsonString = uiView.jsonData
    )
}
