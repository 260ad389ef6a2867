package presentation.communication.renderData

import kotlinx.serialization.Serializable

// KPI info for the UI. The count over a collection can be narrowed to items whose
// property matches a predicate.
@Serializable
sealed class RDUIKPIInfo {

    abstract val id: String
    abstract val target: Int?

    abstract val jsonString: String

    @Serializable
    sealed class Count : RDUIKPIInfo() {

        @Serializable
        sealed class Collection : Count() {

            abstract val collection: RDUIItem
            abstract val archiveFilter: RDArchiveFilter

            /**
             * Without an explicit serial name, renaming or moving this class changes the type name
             * written to JSON, so previously serialized data stops decoding.
             */
            @Serializable
            data class WithPropertyValue(
                override val id: String,
                override val collection: RDUIItem,
                override val archiveFilter: RDArchiveFilter,
                override val target: Int?,
                val property: String,
                val predicate: RDUICollectionPropertyPredicate,
                override val jsonString: String
            ) : Collection()

        }

    }

}
