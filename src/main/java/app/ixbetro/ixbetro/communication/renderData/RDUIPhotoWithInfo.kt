package app.ixbetro.ixbetro.communication.renderData

/**
 * Each subclass overrides the open properties and passes its own simple name as className, so that
 * string names the concrete variant.
 */
sealed class RDUIPhotoWithInfo(
    open val photo: RDUIPhoto,
    open val description: String,
    open val container: RDEntity,
    val className: String
) {
    data class NotePhoto(
        override val photo: RDUIPhoto,
        override val description: String,
        override val container: RDEntity
    ): RDUIPhotoWithInfo(photo, description, container, "NotePhoto")

    data class TodoPhoto(
        override val photo: RDUIPhoto,
        override val description: String,
        override val container: RDEntity
    ): RDUIPhotoWithInfo(photo, description, container, "TodoPhoto")

    data class EntryPhoto(
        override val photo: RDUIPhoto,
        override val description: String,
        override val container: RDEntity
    ): RDUIPhotoWithInfo(photo, description, container, "EntryPhoto")

}
