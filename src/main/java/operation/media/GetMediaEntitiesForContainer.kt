/*
 * Looks up a container item in the repositories and emits its `medias` list, or an empty list when
 * the item is missing or is not a `ContainMedia`.
 */
package operation.media

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single
import entity.ContainMedia
import entity.Entity
import entity.Media
import entity.support.Item
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation

class GetMediaEntitiesForContainer(container: Item<Entity>, val repositories: Repositories) : Operation {

    val container: Item<Entity> = container

    fun run(): Single<List<String>> {
        // `notNull` turns a null lookup into an empty Maybe, and `asSingle(listOf())` turns that
        // empty Maybe into an empty list, so a missing container yields no media rather than an
        // error.
        return singleFromCoroutine { repositories.getItem(container) }.notNull()
            .map { result ->
                if (result is ContainMedia) {
                    result.medias
                } else {
                    listOf()
                }
            }
            .asSingle(listOf())
    }
}
