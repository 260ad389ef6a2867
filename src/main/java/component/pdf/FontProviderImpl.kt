/*
 * Supplies a font file for PDF export by reusing the local asset copy when FileHelper accepts it,
 * or else downloading the font's URL into that same file. Download outcomes become a Result:
 * success returns the file, an HTTP error fails with IllegalStateException carrying the status
 * code and data, and any other error fails with IOException.
 */
package component.pdf

import component.platform.FileHelper
import component.platform.checkIfUsable
import java.io.File
import java.io.IOException
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult

/**
 * If the download fails, the Result will be failure
 */
class FontProviderImpl(
    private val fileHelper: FileHelper,
    private val networking: Networking
): FontProvider {
    override suspend fun getFont(font: DownloadableFont): Result<File> {
        // The path is taken without checks; whether the file is usable is decided on the next
        // line.
        val file = fileHelper.getAssetFileUnchecked(font.fileName)
        if (fileHelper.checkIfUsable(file)) {
            return Result.success(file)
        } else {
            return when (val result = networking.download(font.url, file)) {
                is NetworkingResult.Success -> Result.success(file)
                is NetworkingResult.HttpError -> Result.failure(IllegalStateException("FontProviderImpl Error downloading font: $font, ${result.statusCode}, ${result.data}"))
                is NetworkingResult.Error -> Result.failure(IOException("FontProviderImpl Error downloading font: $font"))
            }
        }
    }
}
