/*
 * Stores a file as its path string and rebuilds a File from it.
 */
package serializable

import java.io.File

import kotlinx.serialization.Serializable

@Serializable
data class FileSerializable(
    val path: String
) {
    fun toFile(): File {
        return File(path)
    }
}
