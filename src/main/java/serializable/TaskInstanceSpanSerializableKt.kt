/*
 * Maps each TaskInstanceSpan variant to its flat form; Indefinite leaves daysCount null, which
 * toTaskInstanceSpan never reads.
 */
@file:JvmName("TaskInstanceSpanSerializableKt")

package serializable

import entity.TaskInstanceSpan

fun TaskInstanceSpan.toSerializable(): TaskInstanceSpanSerializable = when(this){
    is TaskInstanceSpan.Days -> TaskInstanceSpanSerializable(0, daysCount = daysCount)
    is TaskInstanceSpan.Indefinite -> TaskInstanceSpanSerializable(1)
}
