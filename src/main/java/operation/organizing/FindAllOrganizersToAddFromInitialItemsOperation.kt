/*
 * Collects an organizer plus the organizers reachable through allOrganizers links as one Single
 * list: each level loads the item, recurses into its links with one level fewer, then merges the
 * results without archived entries or repeated ids.
 */
package operation.organizing

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import entity.Organizer
import entity.support.Item

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class FindAllOrganizersToAddFromInitialItemsOperation(item: Item<out Organizer>, val repositories: Repositories): Operation {
    val item: Item<Organizer> = item

    fun run(): Single<List<Organizer>>  {
        // With 3, links are followed three steps out, and items at the third step return only
        // themselves.
        return findAllFor(item, 3)
    }

    // Collects the organizer together with its non-archived organizers, descending up to remainingLevel levels
    fun findAllFor(item: Item<out Organizer>, remainingLevel: Int): Single<List<Organizer>> {
        // notNull turns a null load into an empty Maybe, which the trailing switchIfEmpty makes an
        // empty list, so a missing item contributes nothing.
        return singleFromCoroutine { repositories.getItem<Organizer>(item) }.notNull()
                .flatMapSingle { entity ->
                    if (remainingLevel == 0) singleOf(listOf(entity))
                    else {
                        entity.allOrganizers.toIterableObservable()
                                .flatMapSingle {
                                    findAllFor(it, remainingLevel - 1)
                                }
                                .toList()
                                .map {
                                    // The loaded entity goes first and skips the archived filter,
                                    // so an archived root still appears.
                                    val total = mutableListOf(entity).apply {
                                        it.forEach {
                                            it.filter {
                                                !it.archived
                                            }.let {
                                                addAll(it)
                                            }
                                        }
                                    }
                                    // distinctBy keeps the first entry per id, so the root wins
                                    // when a shared or cyclic link reaches it again.
                                    total.distinctBy { it.id }
                                }
                    }
                }
                .switchIfEmpty(singleOf(listOf()))
    }

}
