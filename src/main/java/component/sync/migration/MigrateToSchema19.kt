/*
 * Migrates stored data to schema 19 by building default embedding panels for existing records and
 * saving them through the embeddings repository. run saves dashboard panels first, then panels for
 * journeys, areas, labels, people and places, and finally refreshes local task data. Each private
 * step queries its repositories, passes every record through toItem into EmbeddingFactory,
 * flattens the resulting panels and saves them in one call.
 */
package component.sync.migration

import component.factory.InitialUserDataFactory
import data.repository.QuerySpec
import entity.Entity
import entity.Organizer
import entity.Journey
import entity.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.appcore.component.factory.EmbeddingFactory
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class MigrateToSchema19(
        val fromSchema: Int,
        val repositories: Repositories
): Operation {
    suspend fun run() {
        // Any fromSchema of 19 or above skips the whole migration, so 18 migrates while 19 does
        // nothing.
        if (fromSchema >= 19) return

        //save default embeddings
        repositories.embeddings.save(
                InitialUserDataFactory(repositories, DI.strings, null).defaultDashboardPanels()
        )
        defaultJourneyPanels()
        defaultAreaPanels()
        defaultTagPanels()
        defaultPersonAndPlacePanels()

        // Runs only after all panel saves have finished.
        MigrationHelper.refreshLocalDatabaseForModel(TaskModel, repositories.tasks)
    }

    /**
     * Skips the schema check, the dashboard panels and the task refresh, so it runs whatever
     * fromSchema holds.
     */
    suspend fun runTest() {
        defaultJourneyPanels()
        defaultAreaPanels()
        defaultTagPanels()
        defaultPersonAndPlacePanels()
    }

    private suspend fun defaultPersonAndPlacePanels() = with(repositories) {
        // people and places are loaded in parallel
        val organizers: List<Organizer> = coroutineScope {
            // coroutineScope returns only when both queries finish; if one throws, the other is
            // cancelled and nothing is saved.
            val people = async { people.query(QuerySpec.and()) }
            val places = async { places.query(QuerySpec.and()) }
            people.await() + places.await()
        }
        // Each organizer may add any number of panels, people's before places'.
        embeddings.save(
                organizers.flatMap { EmbeddingFactory.defaultPersonOrPlacePanels(it.toItem(), repositories) }
        )
    }

    private suspend fun defaultTagPanels() = with(repositories) {

        embeddings.save(
                labels.query(QuerySpec.and()).flatMap {
                    EmbeddingFactory.defaultTagPanels(it.toItem(), repositories)
                }
        )
    }

    private suspend fun defaultAreaPanels() = with(repositories) {
        embeddings.save(
                areas.query(QuerySpec.and()).flatMap {
                    EmbeddingFactory.defaultAreaPanels(it.toItem(), repositories)
                }
        )
    }

    private suspend fun defaultJourneyPanels() = with(repositories) {
        // projects and activities are loaded in parallel
        val flows: List<Journey> = coroutineScope {
            // Only unarchivedJourneys results get panels here.
            val projects = async { projects.query(QuerySpec.unarchivedJourneys()) }
            val activities = async { activities.query(QuerySpec.unarchivedJourneys()) }
            projects.await() + activities.await()
        }
        embeddings.save(
                flows.flatMap { EmbeddingFactory.defaultJourneyPanels(it.toItem(), repositories) }
        )
    }

}
