/*
 * Serializable marker separating files kept in the file manager from media-only ones.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDJIFileType {
    @Serializable
    object InFileManager : RDJIFileType()
    @Serializable
    object MediaOnly : RDJIFileType()
}
