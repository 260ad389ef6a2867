/*
 * Builds and saves an account's starting data in one blocking pass. generate wraps the work in a
 * Completable whose action runs the suspend createInitialData under runBlocking, then awaits the
 * challenge write if the challenge was accepted. The intro choices live in the companion's
 * volatile fields, so setInitialData must be called before generate runs. Otherwise the empty
 * defaults give no chosen activities, no extra projects and no challenge. Projects and activities
 * are saved with their journey panels, then the welcome entry, then each area with its area
 * panels.
 */
package org.welvitra.diary.appcore.component.sync

import com.badoo.reaktive.completable.blockingAwait
import entity.RemoveAdsChallenge
import entity.entityData.ActivityData
import entity.entityData.AreaData
import entity.entityData.BodyItem
import entity.entityData.ProjectData
import entity.entityData.TimelineRecordData
import entity.support.TimelineRecordStickers
import entity.toItem
import io.reactivex.Completable
import kotlinx.coroutines.runBlocking
import operation.entity.SaveOrganizer
import org.welvitra.diary.appcore.component.factory.ActivityFactory
import org.welvitra.diary.appcore.component.factory.AreaFactory
import org.welvitra.diary.appcore.component.factory.EmbeddingFactory
import org.welvitra.diary.appcore.component.factory.ProjectFactory
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.core.component.StringResource
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.RemoveAdsChallengeDAO
import value.TimelineVisibility

/**
 * Fills an empty account: the welcome entry inside the "explore" project, the default areas, the
 * activities and projects picked on the intro screen (setInitialData) and, when accepted there,
 * the remove-ads challenge. Its callers run it only for an account that sync found empty.
 */
class InitialDataGenerator(
        val repositories: Repositories,
        val strings: StringResource,
        val removeAdsChallengeDAO: RemoveAdsChallengeDAO
) {

    /**
     * fromAction defers all work until subscription and blocks the subscribing thread. An
     * exception thrown inside becomes the Completable's error.
     */
    fun generate(): Completable = Completable.fromAction {
        // Organizers and records are written before the challenge, so a failure here skips the
        // challenge write.
        runBlocking { createInitialData() }
        // challengeAccepted is read when the action runs, not when generate was called.
        if (challengeAccepted) removeAdsChallengeDAO.updateRemoveAdsChallenge(RemoveAdsChallenge()).blockingAwait()
    }

    private suspend fun createInitialData() {
        // Every created item gets this one encryption flag, read once.
        val encryption = repositories.shouldEncrypt
        // explore is kept apart because the welcome entry lists it as its organizer. Its order is
        // left to ProjectData's default.
        val explore = ProjectFactory.fromData(ProjectData(title = strings.getExploreIxbeTro(),
                description = strings.getExploreIxbeTroDescription(),
                attachments = listOf(), kpis = listOf(), autoAddExclusions = listOf(), viewConfigs = null), null, encryption)
        // Orders count down from the list size, so the first title ranks highest. For example,
        // three titles get 3.0, 2.0 and 1.0.
        val projects = listOf(explore) + initialProgresses.mapIndexed { i, title ->
            ProjectFactory.fromData(ProjectData(title = title, order = (initialProgresses.size - i).toDouble(),
                    attachments = listOf(), kpis = listOf(), autoAddExclusions = listOf(), viewConfigs = null), null, encryption)
        }
        // Activities get the same descending order as the progresses.
        val activities = initialActivities.mapIndexed { i, title ->
            ActivityFactory.fromData(ActivityData(title = title, order = (initialActivities.size - i).toDouble(),
                    attachments = listOf(), autoAddExclusions = listOf(), viewConfigs = null), null, encryption)
        }
        (projects + activities).forEach {
            // Each organizer is saved before its default journey panels, one at a time in list
            // order.
            SaveOrganizer(it, repositories).run()
            repositories.embeddings.save(EmbeddingFactory.defaultJourneyPanels(it.toItem(), repositories))
        }
        // The welcome entry is filed under explore and has one plain-text body item with its own
        // new id.
        val welcomeEntry = TimelineRecordFactory.fromData(TimelineRecordData(title = strings.getWelcome(),
                organizers = listOf(explore.toItem()),
                body = listOf(BodyItem.Text.Plain(IdGenerator.newId(), strings.getWelcomeEntryText())),
                stickers = TimelineRecordStickers.empty(), attachments = emptyList(),
                visibility = TimelineVisibility.defaultValue()), null, encryption)
        repositories.timelineRecords.save(welcomeEntry)
        // The area titles come from the string resource, so their names follow the app's strings.
        val categories = strings.getDefaultCategories()
        categories.forEachIndexed { i, title ->
            val area = AreaFactory.fromData(AreaData(title = title, order = (categories.size - i).toDouble(),
                    swatches = null, archived = false, attachments = emptyList(), viewConfigs = null), null, encryption)
            // Unlike projects and activities, an area's panels are saved before the area itself.
            repositories.embeddings.save(EmbeddingFactory.defaultAreaPanels(area.toItem(), repositories))
            SaveOrganizer(area, repositories).run()
        }
    }

    companion object {
        @Volatile private var initialActivities: List<String> = emptyList()
        @Volatile private var initialProgresses: List<String> = emptyList()
        @Volatile private var challengeAccepted = false

        /**
         * The intro screen's current choices: titles of the activities and of the progresses
         * (goals, projects and plans) to create, and whether the challenge was accepted.
         */
        fun setInitialData(activities: List<String>, progresses: List<String>, challengeAccepted: Boolean) {
            initialActivities = activities
            initialProgresses = progresses
            this.challengeAccepted = challengeAccepted
        }
    }
}
