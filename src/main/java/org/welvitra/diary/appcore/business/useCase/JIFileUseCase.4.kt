package org.welvitra.diary.appcore.business.useCase

import entity.JIFile
import entity.entityData.JIFileData
import entity.support.FileData
import entity.support.ui.UIJIFile
import entity.support.ui.toUIJIFile
import operation.jiFile.DropFileToTarget
import operation.jiFile.SaveJIFile
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.cleanUpWorkingResourceForFile
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.data.getNewJIFileOrder
import value.FileDropTarget

class JIFileUseCase {

    class CompleteFileDropSession(
        val target: FileDropTarget,
        private val batchId: String?,
        private val batchSize: Int,
        val repositories: Repositories,
    ) : UseCase() {

        private suspend fun createSvgJIFile(session: FileDropSession): Result {
            try {
                val fileHelper = repositories.fileHelper
                val tempFile = session.tempFile

                val fileSize = fileHelper.length(tempFile)
                // The limit is 512000 bytes and is checked before the whole file is read as text.
                // The KB figure uses integer division, so 600000 bytes reports as 585KB.
                if (fileSize > 500 * 1024) throw IllegalStateException("SVG file too large (${fileSize / 1024}KB, max 500KB)")

                val svgContents = fileHelper.readText(tempFile)
                val order = repositories.getNewJIFileOrder()
                val jiFile = JIFileData(
                    name = session.fileName,
                    fileData = FileData.Managed.SVG(contents = svgContents),
                    order = order
                ).toEntity(null, repositories)
                // The file is saved before the temp source is removed.
                SaveJIFile(jiFile, repositories).run()

                // clean up the temp svg source
                try { repositories.cleanUpWorkingResourceForFile(FileProvider.TempFile(session.tempFile, session.fileName)) } catch (e: Throwable) { /* not critical */ }

                val uiJIFile = jiFile.toUIJIFile(repositories)

                return when {
                    // Missing batch id, or a batch of one or fewer, takes the single-file path.
                    batchId == null || batchSize <= 1 -> handleSvgSingleFile(jiFile, uiJIFile)
                    else -> handleSvgBatchFile(batchId, jiFile, uiJIFile)
                }
            } catch (e: Throwable) {
                // Every failure, including the size limit and the save, becomes a drop error
                // result instead of propagating to the caller.
                return handleSvgError(e)
            }
        }

        private suspend fun handleSvgError(error: Throwable): Result =
            handleDropError(error.message ?: "SVG file error")

        private suspend fun handleSvgSingleFile(jiFile: JIFile, uiJIFile: UIJIFile): Result {
            // Drops are serialized per target entity id. Targets that are not entities pass null.
            val result = serializeForEntity((target as? FileDropTarget.Entity)?.entity?.id) {
                DropFileToTarget(target, listOf(jiFile.id), repositories).run()
            }
            notifyDatabaseChanged(result.updateEntityResult)
            return mapDropResultForSvg(result, uiJIFile)
        }

    }
}
