package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
/**
 *
 * Sealed class representing information about a Key Performance Indicator (KPI).
 *
 */
sealed class RDUIKPIInfo {

    /**
     * Every concrete subclass must supply both id and jsonString.
     */
    abstract val id: String
    abstract val jsonString: String

    /**
     *
     * Represents a key with accompanying count value
     *
     */
    @Serializable
    sealed class Count : RDUIKPIInfo() {
        abstract val target: Int?

        /**
         *
         * Represents a key with accompanying count value for uiItem's collection size
         *
         */
        @Serializable
        sealed class Collection : Count() {
            abstract val archiveFilter: RDArchiveFilter
            abstract val collection: RDUIItem
        }
    }
}
