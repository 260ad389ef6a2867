/*
 * Wraps a TaskInstance for the UI, giving the fixed string "error" as the second base argument.
 */
package entity.support.ui

import entity.TaskInstance

data class UITaskInstance(
    override val entity: TaskInstance
) : UIEntity<TaskInstance>(entity, "error") {

}
