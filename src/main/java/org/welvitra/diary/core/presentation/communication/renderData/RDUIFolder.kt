package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Each subclass overrides all five properties, so its data class equals, hashCode and copy cover
 * every field. File and Note have the same shape and differ only by type.
 */
sealed class RDUIFolder(open override val entity: RDItem,
                 open override val displayingTitle: String,
                 open val organizers: List<RDUIItem.Valid>,
                 open val path: RDUIFolderPath,
                 open val parent: RDUIFolderPath?) : RDUIEntity(entity, displayingTitle) {

        data class File(override val entity: RDItem,
                        override val displayingTitle: String,
                        override val organizers: List<RDUIItem.Valid>,
                        override val path: RDUIFolderPath,
                        override val parent: RDUIFolderPath?) : RDUIFolder(entity, displayingTitle, organizers, path, parent)
        data class Note(override val entity: RDItem,
                        override val displayingTitle: String,
                        override val organizers: List<RDUIItem.Valid>,
                        override val path: RDUIFolderPath,
                        override val parent: RDUIFolderPath?) : RDUIFolder(entity, displayingTitle, organizers, path, parent)
}
