/*
 * Maps controller info to render data: ids converted, a missing parent stays null, params passed
 * unconverted.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

fun ViewControllerInfo.toRD(): RDViewControllerInfo {
    return RDViewControllerInfo(
            id.toRD(),
            parent?.toRD(),
            params
    )
}
