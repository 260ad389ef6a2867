/*
 * Sealed hierarchy with exactly two variants, And and Or, each carrying the same organizer list,
 * distinguished only by type.
 */
package entity.ui

import entity.Organizer
import entity.support.UIItem

sealed class UIOrganizerFilter(open val organizers: List<UIItem<Organizer>>) {
    /**
     * Data classes compare by list contents, so equal lists give equal filters of one variant.
     */
    data class And(override val organizers: List<UIItem<Organizer>>): UIOrganizerFilter(organizers)
    data class Or(override val organizers: List<UIItem<Organizer>>): UIOrganizerFilter(organizers)
}
