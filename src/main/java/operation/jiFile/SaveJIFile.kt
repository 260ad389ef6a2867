/*
 * Saves a JIFile, updates the repositories' index with it, then returns an update result naming
 * both.
 */
package operation.jiFile

import entity.JIFile
import entity.toItem
import operation.UpdateEntityResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.updateIndex
import org.welvitra.diary.core.operation.Operation

class SaveJIFile(
    val jiFile: JIFile,
    val repositories: Repositories
): Operation {
    suspend fun run(): UpdateEntityResult {
        repositories.jiFiles.save(jiFile)
        repositories.updateIndex(jiFile)
        // The result merges the saved file's item with an entity-index entry, so it reports both
        // changes.
        return UpdateEntityResult.items(jiFile.toItem())
                .plus(UpdateEntityResult.entityIndex())
    }
}
