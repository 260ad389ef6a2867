/*
 * Gives the entity's title for a loaded item, and null when the item is only anticipated.
 */
package entity.ui

val PlanningItemInfoOld.titleOrNull: String?
    get() {
        return when(this) {
            is PlanningItemInfoOld.Existed -> entity.title
            is PlanningItemInfoOld.Anticipated -> null
        }
    }
