/*
 * Builds a UITemplate from a Template, with fields chosen by kind. Entry templates load their
 * entry count and body through the repositories.
 */
@file:JvmName("UITemplateKt")

package entity.support.ui

import entity.Template
import entity.entityData.toUI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.template.GetTemplateEntriesCount

suspend fun Template.toUITemplate(repositories: Repositories, detailed: Boolean = true): UITemplate {
    // The when has no else, so the compiler requires these branches to cover every Template kind.
    return when (this) {
        is Template.Entry -> {
            val entriesCount = GetTemplateEntriesCount(this, repositories).run()
            UITemplate(
                this,
                entriesCount.toInt(),
                allOrganizers.toUIItems(repositories),
                entryBody.toUI(repositories)
            )
        }
        is Template.Whiteboard -> {
            // Whiteboards get a count of zero and an empty body; only their organizers are
            // resolved.
            UITemplate(
                this,
                0,
                allOrganizers.toUIItems(repositories),
                emptyList()
            )
        }
    }
}
