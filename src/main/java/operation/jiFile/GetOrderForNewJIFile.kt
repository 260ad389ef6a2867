/*
 * Returns the order of the first file sorted by SortOption.order(), plus one. With no files, or no
 * order, 0.0 + 1 gives 1.0.
 */
package operation.jiFile

import data.repository.QuerySpec
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.operation.Operation

class GetOrderForNewJIFile(val repositories: Repositories) : Operation {
    suspend fun run(): Double {
        return (repositories.jiFiles.first(QuerySpec.allItems(sortOption = SortOption.order()))?.order ?: 0.0) + 1
    }
}
