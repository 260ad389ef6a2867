/*
 * Finds the organizers a user worked with recently, by reading aiding records for chosen entity
 * models and loading the entities they point to. Each public method follows one path: it queries
 * aidings with a limit, batch-loads the referenced entities through fetchByModelGrouped, then
 * walks the aidings in query order and maps each last-used entry back to its entity by id. Aidings
 * whose info is not a last-used entry are skipped, and so are entities that are archived or not
 * found.
 */
package operation.aiding

import com.soywiz.klock.DateTime
import data.repository.QuerySpec
import entity.Aiding
import entity.Descriptor
import entity.Entity
import entity.Journey
import entity.Label
import entity.Organizer
import entity.support.aiding.AidingInfo
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.asEntityModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.operation.Operation

class GetRecentUsedOrganizersOperation(val repositories: Repositories) : Operation {

    // result: journey, last used time of queried aiding
    suspend fun runForJourneys(limit: Long): List<Pair<Journey, DateTime>> {
        val allRecentlyUsedJourneyAidings = repositories.aidings.queryCast<Aiding>(QuerySpec.recentlyUsedAidings(listOf(ActivityModel, ProjectModel), limit))
        val allUsedJourneys = allRecentlyUsedJourneyAidings.fetchByModelGrouped().associateBy { it.id }
        val aidingInfos = allRecentlyUsedJourneyAidings.map { it.info }
        // associateBy keeps the last entry for a repeated id, so if journey J has aidings at t1
        // then t2, this map holds t2 for J.
        val lastUsedAidingTimeById = aidingInfos.asSequence()
                .filterIsInstance<AidingInfo.LastUsed>()
                .associateBy({it.item.id}, {it.time})

        // Repeated aidings for one journey are not merged, so J with two aidings yields two pairs,
        // both carrying t2 via the lookup below.
        return allRecentlyUsedJourneyAidings.mapNotNull {
            val useTime = it.info
            if (useTime is AidingInfo.LastUsed) {
                val journey = allUsedJourneys[useTime.item.id]
                // A null lookup, meaning the entity was not returned by its repository, fails this
                // type check and drops the aiding.
                if (journey is Journey && !journey.archived) {
                    val time = lastUsedAidingTimeById[journey.id] ?: useTime.time
                    journey to time
                } else null
            } else null
        }
    }

    suspend fun runForDescriptors(limit: Long): List<Pair<Descriptor, DateTime>> {
        val aidings = repositories.aidings.queryCast<Aiding>(QuerySpec.recentlyUsedAidings(listOf(LabelModel, PersonModel, PlaceModel), limit))
        val descriptors = aidings.fetchByModelGrouped().associateBy{ it.id }

        return aidings.mapNotNull {
            val useTime = it.info
            if (useTime is AidingInfo.LastUsed) {
                val descriptor = descriptors[useTime.item.id]
                if (descriptor is Descriptor && !descriptor.archived) {
                    descriptor to useTime.time
                } else null
            } else null
        }
    }

    suspend fun runForUniversalOrganizers(limit: Long): Pair<List<Organizer>, Boolean> {
        // Each universal organizer model is converted with asEntityModel before the shared query.
        val models = EntityModel.universalOrganizers().map { it.asEntityModel }
        return runForModels(models, limit)
    }

    suspend fun runForModels(models: List<EntityModel<out Organizer>>, limit: Long = QuerySpec.LIMIT_DEFAULT): Pair<List<Organizer>, Boolean> {

        val aidings = repositories.aidings.query(QuerySpec.recentlyUsedAidings(models, limit))

        val entities = aidings.fetchByModelGrouped()
                .associateBy{ it.id }

        // second value: whether the query returned exactly `limit` aidings
        return aidings.mapNotNull {
                    val useTime = it.info
                    if (useTime is AidingInfo.LastUsed) {
                        entities[useTime.item.id]
                    } else null
                }
                .filterIsInstance<Organizer>()
                .filterNot { it is Label.Private || it.archived }
                .let {
                    // The flag compares the raw aiding count with limit before any filtering, so
                    // it can be true while the returned list is shorter than limit.
                    it to (aidings.size.toLong() == limit) }
    }


    private suspend fun List<Aiding>.fetchByModelGrouped(): List<Entity> {
        // Only last-used aidings give item references, and an empty result returns early without
        // any repository call.
        val items = mapNotNull { (it.info as? AidingInfo.LastUsed)?.item }
        if (items.isEmpty()) return emptyList()

        // Grouping by model allows one byIds query per model, so three label ids and one person id
        // make two queries.
        val byEntityModel = items.groupBy {
            it.model
        }

        return byEntityModel.map {
            repositories.forModel(it.key).query(QuerySpec.byIds(it.value.map { it.id }))
        }.flatten()
    }

    /**
     * The reified T narrows the mixed organizer list to T, while the flag passes through
     * unchanged.
     */
    suspend inline fun <reified T : Organizer> runForModel (model: EntityModel<out T>, limit: Long): Pair<List<T>, Boolean> {
        val (e, c) = runForModels(listOf(model), limit)
        return e.filterIsInstance<T>() to c
    }

}
