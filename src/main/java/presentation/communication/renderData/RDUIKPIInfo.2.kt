package presentation.communication.renderData

import kotlinx.serialization.Serializable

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

      @Serializable
      data class Added(
        override val id: String,
        override val collection: RDUIItem,
        override val archiveFilter: RDArchiveFilter,
        override val target: Int?,
        override val jsonString: String
      ) : Collection()

    }
  }

}
