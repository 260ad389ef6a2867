/*
 * Two sort modes for objectives: default order or by due date.
 */
package ui

sealed class ObjectiveSort {
    data object Default : ObjectiveSort()
    data object ByDueDate : ObjectiveSort()
}
