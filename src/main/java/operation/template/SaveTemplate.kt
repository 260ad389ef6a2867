/*
 * Saves a template through the shared repositories and returns that same template as the updated
 * entity.
 */
package operation.template

import entity.Template
import operation.UpdateEntityResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveTemplate(
        val entity: Template,
        val repositories: Repositories
): Operation {
    suspend fun run(): UpdateEntityResult {
        repositories.templates.save(entity)
        return UpdateEntityResult(entity)
    }
}
