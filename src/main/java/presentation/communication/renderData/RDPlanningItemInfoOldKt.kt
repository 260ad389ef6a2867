/*
 * Maps each TaskInfoOld variant onto the matching RDPlanningItemInfoOld variant.
 */
package presentation.communication.renderData

import entity.ui.TaskInfoOld

/**
 * For Existed, the id is taken from the wrapped entity, which is also converted to a render item.
 */
fun TaskInfoOld.toRD(): RDPlanningItemInfoOld = when (this) {
    is TaskInfoOld.Anticipated -> RDPlanningItemInfoOld.Anticipated(this.id)
    is TaskInfoOld.Existed -> RDPlanningItemInfoOld.Existed(this.entity.toRDUIItem(), this.entity.id)
}
