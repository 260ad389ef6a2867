package org.welvitra.diary.core.presentation.communication.renderData

/**
 * className sits outside each data class's constructor, so equals, hashCode and toString ignore
 * it.
 */
sealed class RDUIPhotoWithInfo (
        open val photo: RDUIPhoto,
        open val description: String,
        open val container: RDEntity,
        val className: String
) {
    data class EntryPhoto(override val photo: RDUIPhoto,
                     override val description: String,
                     override val container: RDEntity
    ) : RDUIPhotoWithInfo(photo, description, container, "EntryPhoto")

    data class NotePhoto(override val photo: RDUIPhoto,
                         override val description: String,
                         override val container: RDEntity
    ) : RDUIPhotoWithInfo(photo, description, container, "NotePhoto")

    data class TodoPhoto(override val photo: RDUIPhoto,
                         override val description: String,
                         override val container: RDEntity
    ) : RDUIPhotoWithInfo(photo, description, container, "TodoPhoto")
}
