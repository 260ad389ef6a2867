/*
 * A sealed, serializable hierarchy of two folder variants with identical fields, so a `when` over
 * RDUIFolder needs only the Note and File branches.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIFolder : RDUIEntity() {
    /**
     * The list type admits only RDUIItem.Valid entries.
     */
    abstract val organizers: List<RDUIItem.Valid>

    /**
     * Nullable, so a folder may carry no parent path.
     */
    abstract val parent: RDUIFolderPath?

    abstract val path : RDUIFolderPath

    @Serializable
    data class Note(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val organizers: List<RDUIItem.Valid>,
        override val path: RDUIFolderPath,
        override val parent: RDUIFolderPath?
    ) : RDUIFolder()

    @Serializable
    data class File(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val organizers: List<RDUIItem.Valid>,
        override val path: RDUIFolderPath,
        override val parent: RDUIFolderPath?
    ) : RDUIFolder()
}
