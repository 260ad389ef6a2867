package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so kotlinx.serialization writes a type discriminator naming the
 * concrete subclass; renaming or moving a subclass changes the encoded form.
 */
@Serializable
sealed class RDUIKPIInfo {
    abstract val id: String

    @Serializable
    sealed class Count : RDUIKPIInfo() {

        @Serializable
        sealed class Collection : Count() {
            abstract val collection: RDUIItem
            abstract val archiveFilter: RDArchiveFilter
            abstract val target: Int?
            abstract val jsonString: String

            @Serializable
            data class Completed(
                override val id: String,
                override val collection: RDUIItem,
                override val archiveFilter: RDArchiveFilter,
                override val target: Int?,
                override val jsonString: String
            ) : Collection()
        }
    }
}
