/*
 * Tells repeatable goals from single ones, and each object's toString returns its own name.
 */
package entity.support.objective

sealed class GoalType {
    data object Repeatable : GoalType() {
        override fun toString(): String {
            return "Repeatable"
        }
    }

    data object Single : GoalType() {
        override fun toString(): String {
            return "Single"
        }
    }
}
