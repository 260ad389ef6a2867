/*
 * Maps each updated item to its change time; duplicate items keep their last entry.
 */
package component.backend

fun UpdateServerDataRequest.toResult() = UpdateServerDataResult(
        updated.associateBy({it.item}, {it.dateLastChanged}), userInfo
)
