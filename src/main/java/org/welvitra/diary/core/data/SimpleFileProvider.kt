/*
 * Wraps an absolute path as a serializable value whose identifier, equality and hash all come from
 * that one path; the secondary constructor gets the path from a File via getAbsolutePath_, and
 * serialize writes the value as JSON through the shared JSON component.
 */
package org.welvitra.diary.core.data

import java.io.File
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.getAbsolutePath_

/**
 * A file by its absolute path. Not one of the sealed FileProvider's kinds (a local file there is
 * FileProvider.LocalFile).
 */
@Serializable
data class SimpleFileProvider(val absoluteFilePath: String) {

    fun getFile(): File {
        return File(absoluteFilePath)
    }

    /**
     * Two providers built from the same File compare equal, because only the resulting path string
     * is kept.
     */
    constructor(file: File): this(getAbsolutePath_(file = file))

    val identifier: String
        get() = absoluteFilePath

    /**
     * A fixed tag that is never compared in equals or hashCode.
     */
    val type: String = "SimpleFileProvider"

    fun getExif(): ExifInfo? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleFileProvider) return false
        if (absoluteFilePath != other.absoluteFilePath) return false
        return true
    }

    override fun hashCode(): Int {
        return absoluteFilePath?.hashCode() ?: 0
    }

    /**
     * Uses the serializer the plugin generates for this class.
     */
    fun serialize(): String {
        return JSON.stringify(serializer(), this)
    }
}
