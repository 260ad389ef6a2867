/*
 * Copies a ViewControllerId's viewType and nullable differentiator unchanged into render data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.ViewControllerId

fun ViewControllerId.toRD(): RDViewControllerId {
    return RDViewControllerId(
            viewType,
            differentiator
    )
}
