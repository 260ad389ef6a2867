/*
 * Sealed family of render items tied to a calendar date. Structure is the only variant and pairs a
 * date with a converted day structure.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIDayItem(
        override val entity: RDItem,
        open val date: RDDateTimeDate,
        override val displayingTitle: String
) : RDUIEntity(entity, displayingTitle) {


    /**
     * Overriding all three base properties keeps them in the data class's equals, hashCode and
     * copy.
     */
    data class Structure(override val entity: RDItem, override val date: RDDateTimeDate, override val displayingTitle: String,
                       val dayStructure: RDUIDayStructure)
        : RDUIDayItem(entity, date, displayingTitle)




}
