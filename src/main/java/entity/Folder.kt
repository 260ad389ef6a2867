/*
 * Models a tree of folders as a sealed class with two variants, File and Note. Each folder stores
 * its parent's FolderPath and derives its own path from it. Both variants call the shared validate
 * in init, so construction throws on a bad title or id.
 */
package entity

import entity.support.Item
import value.FolderPath
import value.append

sealed class Folder(
    override val id: String,
    override val metaData: EntityMetaData,
    override val title: String,
    override val organizers: List<Item<Organizer>>,
    open val parent: FolderPath?,
) : Entity,
    HasTitle,
    Organizable {

    /**
     * A root folder, whose parent is null, gets a path holding only its own id; for example, id X
     * gives FolderPath(listOf(X)).
     */
    val path
        get() = parent?.let { it.append(id) } ?: FolderPath(listOf(id))

    data class File(
        override val id: String,
        override val metaData: EntityMetaData,
        override val title: String,
        override val organizers: List<Item<Organizer>>,
        override val parent: FolderPath?,
    ) : Folder(
        id = id,
        metaData = metaData,
        title = title,
        organizers = organizers,
        parent = parent
    ) {
        init {
            validate(title = title, id = id)
        }
    }

    data class Note(
        override val id: String,
        override val metaData: EntityMetaData,
        override val title: String,
        override val organizers: List<Item<Organizer>>,
        override val parent: FolderPath?,
    ) : Folder(
        id = id,
        metaData = metaData,
        title = title,
        organizers = organizers,
        parent = parent
    ) {
        init {
            validate(title = title, id = id)
        }
    }

    companion object {
        fun validate(title: String, id: String) {
            require(title.isNotBlank())
            require(id.length == 20)
            // Strings compare lexicographically, so an id of twenty 'z' characters is rejected, as
            // is any id that sorts after it.
            require(id < "zzzzzzzzzzzzzzzzzzzz")
        }
    }
}
