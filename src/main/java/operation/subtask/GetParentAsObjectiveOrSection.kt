/*
 * Looks up a parent item and returns it only when it is an objective or a subtask section; any
 * other kind, or a missing item, gives null.
 */
package operation.subtask

import entity.Embedding
import entity.Entity
import entity.Objective
import entity.support.Item
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem

suspend fun getParentAsObjectiveOrSection(parent: Item<out Entity>, repositories: Repositories): Entity? {
    return when (val entity = repositories.getItem(parent)) {
        is Objective -> entity
        is Embedding.SubtaskNode.Section -> entity
        else -> null
    }
}

/**
 * The JvmName keeps this receiver form apart on the JVM from the two-argument function above.
 */
@JvmName("getParentAsObjectiveOrSectionOf")
suspend fun Item<out Entity>.getParentAsObjectiveOrSection(repositories: Repositories): Entity? =
    getParentAsObjectiveOrSection(this, repositories)
