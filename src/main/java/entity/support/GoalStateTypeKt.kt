/*
 * Turns a list of goal states into one OR condition matching any of their integer values in the
 * state_intValue field.
 */
package entity.support

import data.repository.QueryCondition
import serializable.intValue

fun List<GoalStateType>.toStateQueryCondition(): QueryCondition? {
    // An empty list gives no condition at all (null), not a condition that matches nothing.
    if (isEmpty()) return null
    val intValues = map { QueryCondition.equal("state_intValue", it.intValue) }
    return QueryCondition.orList(intValues)
}
