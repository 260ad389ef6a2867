/*
 * Wraps an optional folder path that defaults to null.
 */
package value

data class FileManagerInfo(
    val folder: FolderPath? = null
)
