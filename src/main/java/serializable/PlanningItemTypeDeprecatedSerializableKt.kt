/*
 * Wraps a deprecated planning item type's intValue in its serializable form.
 */
package serializable

import entity.support.dateScheduler.PlanningItemTypeDeprecated
import entity.support.dateScheduler.intValue

fun PlanningItemTypeDeprecated.toSerializable(): PlanningItemTypeDeprecatedSerializable {
    return PlanningItemTypeDeprecatedSerializable(this.intValue)
}
