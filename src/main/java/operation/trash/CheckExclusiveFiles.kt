package operation.trash

import data.repository.QuerySpec
import entity.Entity
import entity.JIFile
import entity.Relationship
import entity.support.FileData
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

/**
 * Checks which files mentioned by [entity] are exclusive to it,
 * and among them which ones are cloud-data JIFiles.
 */
class CheckExclusiveFiles(
    val entity: Item<out Entity>,
    val repositories: Repositories
) : Operation {

    /**
     * The default empty list means no exclusive cloud files were found.
     */
    data class Result(
        val exclusiveCloudFiles: List<JIFile> = emptyList()
    )

    /**
     * Makes one relationship query for the entity, plus one for each distinct mentioned file.
     */
    suspend fun run(): Result {
        val relationships = repositories.relationships.query(QuerySpec.relationshipsOfContainer(entity))

        val contentMentions = relationships
            .filterIsInstance<Relationship.Mention>()
            .filter { it.item.model == JIFileModel }

        /**
         * distinct() queries each file once, even when the entity mentions the same file several
         * times.
         */
        val contentItems = contentMentions.map { it.item }.distinct()

        /**
         * With no file mentions, this returns early and makes no per-file queries.
         */
        if (contentItems.isEmpty()) {
            return Result()
        }

        // An item is exclusive when no mention of it comes from a container other than the entity
        val exclusiveItems = contentItems.map { contentItem ->
            val contentRelationships = repositories.relationships.query(
                QuerySpec.mentionRelationshipsOfContent(contentItem)
            )
            // Only Mention relationships count here, so other relationship kinds never make a file
            // shared. If the query returns no mentions at all, none() is true and the file still
            // counts as exclusive.
            val isExclusive = contentRelationships
                .filterIsInstance<Relationship.Mention>()
                .none { it.container != entity }
            contentItem to isExclusive
        }.filter { it.second }
            .map { it.first }

        if (exclusiveItems.isEmpty()) {
            return Result()
        }

        // Fetch the actual JIFile for each exclusive item
        val exclusiveFiles = exclusiveItems.mapNotNull { item ->
            repositories.jiFiles.getItem(item.id)
        }

        // Log the data type of each exclusive file
        for (file in exclusiveFiles) {
            when (val fileData = file.data) {
                is FileData.Cloud -> {
                    loge { "CheckExclusiveFiles: JIFile id=${file.id}, title=${file.title}, dataType=Cloud, url=${fileData.url}" }
                }
                is FileData.Managed.Asset -> {
                    loge { "CheckExclusiveFiles: JIFile id=${file.id}, title=${file.title}, dataType=Asset, assetId=${fileData.asset}" }
                }
                is FileData.Managed.SVG -> {
                    loge { "CheckExclusiveFiles: JIFile id=${file.id}, title=${file.title}, dataType=SVG" }
                }
            }
        }

        // Filter for Cloud data type only
        val cloudOnlyFiles = exclusiveFiles.filter { it.data is FileData.Cloud }

        loge { "CheckExclusiveFiles: cloudOnlyFiles count=${cloudOnlyFiles.size}" }

        return Result(
            exclusiveCloudFiles = cloudOnlyFiles
        )
    }
}
