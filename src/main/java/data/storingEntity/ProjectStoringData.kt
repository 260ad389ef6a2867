/*
 * Holds a project's stored form as an immutable data class that is tied to its entity model and
 * can be rebuilt with new metadata. Optional fields default to null, while title, description,
 * order, flags, start date and the string lists must always be given.
 */
package data.storingEntity

import com.soywiz.klock.DateTime
import entity.EntityStoringData
import entity.JIFile
import entity.Project
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.Swatch

data class ProjectStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val favorite: Boolean,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null,
        val swatches: Swatch? = null,
        val cover: Item<JIFile>? = null,
        val description: String,
        val order: Double,
        val archived: Boolean,
        val isEnd: Boolean,
        val dateStarted: DateTime,
        val dateEnded: DateTime? = null,
        val tags: List<String>,
        val categories: List<String>,
        val people: List<String>,
        val progresses: List<String>,
        val activities: List<String>,
        val places: List<String>,
        val kpiInfos: String? = null,
        val attachments: String? = null
) : EntityStoringData<Project> {
    /**
     * Has no backing field, so it is read on each access, and it always returns ProjectModel.
     */
    override val model: EntityModel<Project> get() = ProjectModel

    /**
     * Builds a new instance that keeps every other field and swaps only the metadata, leaving the
     * receiver unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData) = copy(metaData = metaData)
}
