/*
 * Saves one entity by asking Repositories.forModel for the repository that matches entity.model(),
 * then calling save on it.
 */
package org.welvitra.diary.core.operation

import entity.Entity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.extensionFunction.model

class SaveEntityBasic(
    val entity: Entity,
    val repositories: Repositories,
) : Operation {

    suspend fun run() {
        repositories.forModel(entity.model()).save(entity)
    }
}
