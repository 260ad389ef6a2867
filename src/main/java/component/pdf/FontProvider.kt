package component.pdf

import java.io.File

/**
 * A failed download comes back as a failed Result.
 */
interface FontProvider {
    /**
     * Returns the local font file, downloading it first when the local copy is not usable
     */
    suspend fun getFont(font: DownloadableFont): Result<File>
}
