/*
 * Gives the task's title if its entity is loaded, or null for anticipated tasks.
 */
@file:JvmName("TaskInfoOldKt")

package entity.ui

val TaskInfoOld.titleOrNull: String? get() = when(this){
    is TaskInfoOld.Anticipated -> null
    is TaskInfoOld.Existed -> this.entity.title
}
