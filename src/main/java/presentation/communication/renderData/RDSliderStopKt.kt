/*
 * Copies a tracker SliderStop's id, order and label into an RDSliderStop, unchanged.
 */
package presentation.communication.renderData

import entity.support.tracker.SliderStop

fun SliderStop.toRD(): RDSliderStop {
    return RDSliderStop(
            id = this.id,
            order = this.order,
            label = this.label
    )
}
