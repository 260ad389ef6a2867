/*
 * Immutable slash-separated path stored as segments. Appending and taking the parent return new
 * instances, and the string and File forms join segments with "/".
 */
package org.welvitra.diary.core.utils

import java.io.File

data class Path(val segments: List<String>) {

    constructor(vararg segments: String) : this(segments.toList())

    /**
     * split keeps empty parts, so "/a/b" gives "", "a", "b" and joins back to "/a/b".
     */
    constructor(path: String) : this(path.split("/"))

    companion object {
        const val TEMP = "temp"
        const val CACHE = "cache"
        const val BACKUP_FOLDER_NAME = "Backup"
        const val ZIP_MEDIA_FILES_FOLDER_NAME = "Photos"
    }

    fun append(segment: String): Path {
        return Path(segments + segment)
    }

    fun appendPath(path: Path): Path {
        return Path(segments + path.segments)
    }

    override fun toString(): String {
        return stringValue
    }

    fun parent(): Path {
        // Path("") holds one empty segment, so its parent is the empty path, whose parent then
        // fails here.
        require(segments.isNotEmpty()) {"segments must not empty: $segments"}
        return Path(segments.dropLast(1))
    }

    fun toFile() = File(stringValue)

    val stringValue
        get() = segments.joinToString("/")
}
