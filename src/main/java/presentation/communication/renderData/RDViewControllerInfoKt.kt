/*
 * Converts ViewControllerInfo to render data; a null parent stays null and params pass through
 * unchanged.
 */
package presentation.communication.renderData

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

fun ViewControllerInfo.toRD() = RDViewControllerInfo(
    id = id.toRD(),
    parent = parent?.toRD(),
    params = params
)
