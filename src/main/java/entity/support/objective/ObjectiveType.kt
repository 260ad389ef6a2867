/*
 * Distinguishes single objectives from repeatable ones at type level.
 */
package entity.support.objective

sealed class ObjectiveType {
    data object Single: ObjectiveType()
    data object Repeatable: ObjectiveType()
}
