/*
 * Looks up the organizer by Item equality in the hidden list.
 */
@file:JvmName("TimelineVisibilityKt")

package value

import entity.Organizer
import entity.support.Item

fun TimelineVisibility.isHiddenFrom(organizer: Item<Organizer>): Boolean =
    hideFromOrganizers.contains(organizer)
