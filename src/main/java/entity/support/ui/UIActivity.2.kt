package entity.support.ui

import entity.Activity
import entity.toItem
import entity.support.toItem
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.core.data.Repositories
import value.OrganizerViewConfigs
import value.toUIIfDetail

/**
 * Quick accesses are loaded only when detailed is true and are otherwise null. A missing view
 * config falls back to the Activity default. The cover stays null when the file lookup returns
 * nothing. Areas are turned into AreaModel items before being resolved.
 */
suspend fun Activity.toUIActivity(repositories: Repositories, detailed: Boolean = false): UIActivity {
    return UIActivity(
            activity = this,
            cover = (repositories.jiFiles.getItem(cover))?.run { toUIJIFile(repositories) },
            areas = toUIItems(areas.map { it.toItem(AreaModel) }, repositories),
            parents = toUIItems(parents, repositories),
            descriptors = toUIItems(descriptors, repositories),
            attachments = toUIIfDetail(attachments, detailed, repositories),
            autoAddExclusions = autoAddExclusions,
            description = description,
            archived = archived,
            quickAccesses = if (detailed) GetEmbeddedQuickAccessesOfParent(toItem(), repositories).runForUI() else null,
            viewConfigs = viewConfigs ?: OrganizerViewConfigs.defaultValue(ActivityModel),
            order = order
    )
}
