package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Serializable panel configurations; Files holds the settings of a panel that lists files.
@Serializable
abstract class RDUIPanelConfigs {
    @Serializable
    data class Files(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int,
        val sort: RDFileSort,
        val extensions: List<String>,
        val folder: RDUIFolderPath?,
        val range: RDDynamicRange.Past?,
        val showChildFolders: Boolean,
        val archiveFilter: RDArchiveFilter,
    ) : RDUIPanelConfigs()
}
