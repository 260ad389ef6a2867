package business.useCase

import java.util.concurrent.CancellationException

import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.cleanUpWorkingResourceForFile
import org.welvitra.diary.core.data.getFileHelper
import org.welvitra.diary.core.data.loadFile
import org.welvitra.diary.core.data.repository.IdGenerator

internal suspend fun WhiteboardUseCase.PickAndAddSvgFile.addSvgFile(fp: FileProvider): WhiteboardUseCase.AddElement.Success? {
    val fileData = repositories.loadFile(fp) ?: return null

    val lengthResult = getFileHelper(repositories).length(fileData.file)
    // 512000 bytes is 500 KB; larger files fail instead of returning null.
    if (lengthResult > 512000L) {
        error("SVG file too large (${lengthResult / 1024}KB, max 500KB)")
    }

    val content = getFileHelper(repositories).readText(fileData.file)
    // Text without an svg tag, in any letter case, is skipped as not SVG.
    if (!content.contains("<svg", ignoreCase = true)) return null

    // Fallback name when the loaded file carries no original name.
    val name = fileData.originalName ?: "svg_${IdGenerator.newId()}.svg"
    val element = createSvgJIFileAndAddImageEmbedding(
        noteId, name, content, event.x, event.y, event.width, event.height, repositories
    ) ?: return null
    // Clean-up failures are ignored; cancellation still propagates.
    try { repositories.cleanUpWorkingResourceForFile(fp) } catch (e: CancellationException) { throw e } catch (e: Throwable) { }
    return WhiteboardUseCase.AddElement.Success(element)
}
