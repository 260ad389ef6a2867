/*
 * Gathers the organizers that sit below one organizer, down to a set number of levels. run
 * resolves the organizer item, then findAllFor queries repositories for children and calls itself
 * on each child with one level fewer. The results are concatenated, deduplicated and returned
 * without the starting organizer. querySpec builds the filter that nearly every branch uses: a
 * child matches when the field named by its parent's model type contains the parent id.
 */
package operation.organizing

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip

import data.repository.QueryCondition
import data.repository.QuerySpec

import entity.Organizer
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

/**
 * organizer is only a reference; run loads the entity through repositories.getItem before any
 * child query runs.
 */
class FindAllChildrenOfOrganizerOperation(val organizer: Item<Organizer>, val repositories: Repositories): Operation {

    /**
     * numberOfLevel counts generations. With 1, the direct children are queried, and each child's
     * recursion gets 0 and adds nothing. With the default 4, the search reaches
     * great-great-grandchildren.
     */
    fun run(numberOfLevel: Int = 4, includeArchived: Boolean = true): Single<List<Organizer>>  {
        // notNull turns a missing organizer into an empty Maybe, and switchIfEmpty then gives an
        // empty list instead of no value.
        return singleFromCoroutine { repositories.getItem(organizer) }.notNull()
            .flatMapSingle { entity ->
                findAllFor(entity, numberOfLevel, includeArchived)
                    .map {
                        // distinct removes organizers reached by more than one path, such as a
                        // project linked to two areas in the tree. minus drops the root if the
                        // links loop back to it.
                        it.distinct().minus(entity)
                    }
            }.switchIfEmpty(singleOf(listOf()))
    }

    private fun findAllFor(parent: Organizer, remainingLevel: Int, includeArchived: Boolean): Single<List<Organizer>> {
        // The level limit is the only thing that stops the recursion, so it also bounds cycles in
        // parent links.
        if (remainingLevel == 0) return singleOf(listOf())
        // The parent's model chooses which repositories to search. Area and label parents search
        // five repositories; the other four models search only projects and activities. Any other
        // model throws IllegalArgumentException.
        val childrenSingle = when (parent.model()) {
            // zip runs both queries and joins their lists; each query filters on the ProjectModel
            // field.
            ProjectModel -> zip(
                singleFromCoroutine { repositories.projects.query(querySpec(ProjectModel, parent.id, includeArchived)) },
                singleFromCoroutine { repositories.activities.query(querySpec(ProjectModel, parent.id, includeArchived)) },
                { i1, i2 ->
                    i1 + i2
                })
            // Same as the project case, but filtered on the ActivityModel field.
            ActivityModel -> zip(
                singleFromCoroutine { repositories.projects.query(querySpec(ActivityModel, parent.id, includeArchived)) },
                singleFromCoroutine { repositories.activities.query(querySpec(ActivityModel, parent.id, includeArchived)) },
                { i1, i2 ->
                    i1 + i2
                })

            // Areas can hold every organizer kind, so all five repositories are queried with the
            // AreaModel field and their lists are joined.
            AreaModel -> zip(
                singleFromCoroutine { repositories.projects.query(querySpec(AreaModel, parent.id, includeArchived)) },
                singleFromCoroutine { repositories.activities.query(querySpec(AreaModel, parent.id, includeArchived)) },
                singleFromCoroutine { repositories.labels.query(querySpec(AreaModel, parent.id, includeArchived)) },
                singleFromCoroutine { repositories.people.query(querySpec(AreaModel, parent.id, includeArchived)) },
                singleFromCoroutine { repositories.places.query(querySpec(AreaModel, parent.id, includeArchived)) },

                { i1, i2,i3, i4, i5 ->
                    i1 + i2 + i3 + i4 + i5
                })
            // Child tags are matched on the "parents" field rather than the field
            // getModelType(LabelModel) gives, unlike the other four repositories here.
            LabelModel -> zip(
                singleFromCoroutine { repositories.projects.query(querySpec(LabelModel, parent.id, includeArchived)) },
                singleFromCoroutine { repositories.activities.query(querySpec(LabelModel, parent.id, includeArchived)) },
                singleFromCoroutine { repositories.labels.query(QuerySpec.and(
                    QueryCondition.contain("parents", parent.id),
                    if (includeArchived) null else QueryCondition.notEqual("archived", true)
                )) },
                singleFromCoroutine { repositories.people.query(querySpec(LabelModel, parent.id, includeArchived)) },
                singleFromCoroutine { repositories.places.query(querySpec(LabelModel, parent.id, includeArchived)) },

                { i1, i2, i3, i4, i5 ->
                    i1 + i2 + i3 + i4 + i5
                })
            // A person's children are only projects and activities that reference it.
            PersonModel -> zip(
                singleFromCoroutine { repositories.projects.query(querySpec(PersonModel, parent.id, includeArchived)) },
                singleFromCoroutine { repositories.activities.query(querySpec(PersonModel, parent.id, includeArchived)) },
                { i1, i2 ->
                    i1 + i2
                })
            // Places, like people, only have projects and activities as children.
            PlaceModel -> zip(
                singleFromCoroutine { repositories.projects.query(querySpec(PlaceModel, parent.id, includeArchived)) },
                singleFromCoroutine { repositories.activities.query(querySpec(PlaceModel, parent.id, includeArchived)) },
                { i1, i2 ->
                    i1 + i2
                })
            else -> throw IllegalArgumentException()
        }
        // Recurse into each child one level deeper and merge everything found
        return childrenSingle
            .flatMap { children ->
                children.toIterableObservable()
                    .flatMapSingle { findAllFor(it, remainingLevel - 1, includeArchived) }
                    .toList()
                    .map { (children + it.flatten()).distinct() }
            }
    }

    private fun querySpec(parentModel: EntityModel<*>, parentId: String, includeArchived: Boolean): QuerySpec {
        // When includeArchived is true, null is passed in place of the archive filter. Otherwise,
        // records with archived equal to true are excluded.
        return QuerySpec.and(
            QueryCondition.contain(parentModel.modelType, parentId),
            if (includeArchived) null else QueryCondition.notEqual("archived", true)
        )
    }

}
