/*
 * Converts legacy task info into a render form: anticipated, with only an id, or existing, with a
 * converted item and its id.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.TaskInfoOld

/**
 * Each subclass overrides id through its own constructor property.
 */
sealed class RDPlanningItemInfoOld(open val id: String) {
    data class Anticipated(override val id: String) : RDPlanningItemInfoOld(id)
    data class Existed(val entity: RDUIItem, override val id: String) : RDPlanningItemInfoOld(id)
}

/**
 * For Existed the id comes from entity.id, so the id this mapping produces matches the wrapped
 * item.
 */
fun TaskInfoOld.toRD(): RDPlanningItemInfoOld = when (this) {
    is TaskInfoOld.Anticipated -> RDPlanningItemInfoOld.Anticipated(id)
    is TaskInfoOld.Existed -> RDPlanningItemInfoOld.Existed(entity.toRDUIItem(), entity.id)
}
