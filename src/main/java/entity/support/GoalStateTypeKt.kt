package entity.support

import data.repository.QueryCondition
import serializable.getIntValue

/**
 * An empty list gives null, meaning no filter; otherwise one equality per state is ORed.
 */
fun List<GoalStateType>.toStateQueryCondition(): QueryCondition? {
    if (isEmpty()) return null
    val intValues = map { QueryCondition.equal("state_intValue", it.getIntValue()) }
    return QueryCondition.orList(intValues)
}
