/*
 * Adds an SVG picked through a FileProvider to a whiteboard. addSvgFile loads the file, refuses
 * files over 512000 bytes and returns null for text without an "<svg" tag. It then calls
 * createSvgJIFileAndAddImageEmbedding, which saves the text as a managed SVG file and then an
 * image element that points to it. Once loading succeeds, the picked file's working resource is
 * cleaned up however the function exits.
 */
package business.useCase

import java.util.concurrent.CancellationException

import data.repository.QuerySpec
import entity.Embedding
import entity.entityData.EmbeddingData
import entity.entityData.JIFileData
import entity.support.FileData
import entity.support.embedding.EmbeddingType
import entity.support.embedding.toEmbeddingParent
import entity.support.toItem
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIWhiteboardElement
import entity.support.whiteboard.WhiteboardElementData
import operation.embedding.SaveEmbedding
import operation.jiFile.SaveJIFile
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getNewJIFileOrder

import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.cleanUpWorkingResourceForFile
import org.welvitra.diary.core.data.getFileHelper
import org.welvitra.diary.core.data.loadFile
import org.welvitra.diary.core.data.repository.IdGenerator

internal suspend fun WhiteboardUseCase.PickAndAddSvgFile.addSvgFile(fp: FileProvider): WhiteboardUseCase.AddElement.Success? {
    // If nothing loads, this returns before the try, so no clean-up runs on this path.
    val fileData = repositories.loadFile(fp) ?: return null

    try {
        // An unknown length counts as 0 and passes the check. 512000 is 500 times 1024, so a
        // 600000-byte file is reported as 585KB.
        val lengthResult = getFileHelper(repositories).length(fileData.file) ?: 0L
        if (lengthResult > 512000L) {
            error("SVG file too large (${lengthResult / 1024}KB, max 500KB)")
        }

        val content = getFileHelper(repositories).readText(fileData.file)
        // A case-insensitive substring test: "<SVG" matches too. Oversized files throw, but
        // non-SVG text just returns null.
        if (!content.contains("<svg", ignoreCase = true)) return null

        // Without an original name, a name is made from a fresh id.
        val name = fileData.originalName ?: "svg_${IdGenerator.newId()}.svg"
        val element = createSvgJIFileAndAddImageEmbedding(
            noteId, name, content, event.x, event.y, event.width, event.height, repositories
        ) ?: return null
        return WhiteboardUseCase.AddElement.Success(element)
    } finally {
        // Clean-up failures are ignored; cancellation still propagates.
        try { repositories.cleanUpWorkingResourceForFile(fp) } catch (e: CancellationException) { throw e } catch (e: Throwable) { }
    }
}

/**
 * Saves the SVG text as a managed SVG file, then places it on the whiteboard as an image element
 * at the given position and size, above every existing element. Returns the new element.
 */
internal suspend fun createSvgJIFileAndAddImageEmbedding(
    noteId: String,
    name: String,
    content: String,
    x: Double,
    y: Double,
    width: Double,
    height: Double,
    repositories: Repositories
): UIEmbedding.WhiteboardElement? {
    val jiFile = JIFileData(
        title = name,
        data = FileData.Managed.SVG(svg = content),
        order = repositories.getNewJIFileOrder(),
        archived = false,
        thumbnail = null,
        organizers = emptyList(),
        fileManagerInfo = null
    ).toEntity(null, repositories)
    // The file is saved before the element so that the element's mediaId refers to a stored file.
    SaveJIFile(jiFile, repositories).run()
    val lastZIndex = repositories.embeddings.query(QuerySpec.whiteboardElements(noteId.toItem(NoteModel).toEmbeddingParent()))
        .filterIsInstance<Embedding.WhiteboardElement>()
        .maxOfOrNull { it.zIndex } ?: -1
    val embedding = EmbeddingData.whiteboardElement(EmbeddingType.WhiteboardElement.Image, noteId,
        WhiteboardElementData(elementType = EmbeddingType.WhiteboardElement.Image.getIntValue(), x = x, y = y, width = width, height = height, zIndex = lastZIndex + 1, mediaId = jiFile.id)
    ).toEntity(null, repositories)
    SaveEmbedding(embedding, repositories).run()
    EventBus.notifyEmbeddingsChangedForParent(noteId)
    // Returns null if the saved entity is not a whiteboard element.
    return (embedding as? Embedding.WhiteboardElement)?.toUIWhiteboardElement(repositories)
}
