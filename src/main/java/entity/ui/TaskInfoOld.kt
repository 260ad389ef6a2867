/*
 * Refers to a task by id, either with its loaded entity or without one.
 */
package entity.ui

import entity.Task

sealed class TaskInfoOld(open val id: String){
    data class Anticipated(override val id: String) : TaskInfoOld(id)
    data class Existed(val entity: Task) : TaskInfoOld(entity.id)
}
