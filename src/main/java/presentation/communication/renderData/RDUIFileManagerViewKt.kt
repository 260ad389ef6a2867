/*
 * Converts a UIFileManagerView to render data field by field. A null root, filter or range stays
 * null. The extensions and jsonString values are passed on as they are.
 */
@file:JvmName("RDUIFileManagerViewKt")

package presentation.communication.renderData

import ui.UIFileManagerView

fun UIFileManagerView.toRD(): RDUIFileManagerView =
    RDUIFileManagerView(
        id = id,
        root = root?.toRD(),
        filter = filter?.toRD(),
        sort = sort.toRD(),
        archiveFilter = archiveFilter.toRD(),
        extensions = extensions,
        jsonString = jsonString,
        range = range?.toRD()
    )
