/*
 * Copies a ViewControllerId's view type and differentiator into RDViewControllerId unchanged.
 */
package presentation.communication.renderData

import presentation.communication.ViewControllerId

fun ViewControllerId.toRD(): RDViewControllerId {
    return RDViewControllerId(this.viewType, this.differentiator)
}
