package business.data.search

import entity.Organizer
import entity.support.Item

sealed class OrganizerFilter {
    abstract val organizers: List<Item<Organizer>>
    data class And (override val organizers: List<Item<Organizer>>): OrganizerFilter() {
        init {
            require(organizers.isNotEmpty())
        }
    }
    data class Or (override val organizers: List<Item<Organizer>>): OrganizerFilter() {
        init {
            require(organizers.isNotEmpty())
        }
    }

    companion object {
        /**
         * Returns null on no arguments, since And and Or reject an empty list at construction;
         * callers must treat null as no organizer filter.
         */
        fun and(vararg organizers: Item<Organizer>): OrganizerFilter? {
            return if (organizers.isEmpty()) null else And(organizers.toList())
        }

        fun or(vararg organizers: Item<Organizer>): OrganizerFilter? {
            return if (organizers.isEmpty()) null else Or(organizers.toList())
        }
    }
}
