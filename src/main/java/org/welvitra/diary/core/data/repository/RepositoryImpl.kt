/*
 * Pairs an entity model with its storage helper as a Repository, and reports noRemoteSync straight
 * from the model's localOnly flag.
 */
package org.welvitra.diary.core.data.repository

import entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

class RepositoryImpl<T : Entity>(
        override val model: EntityModel<out T>,
        override val helper: RepositoryHelper<T>
) : Repository<T> {
    val noRemoteSync: Boolean
        get() = model.localOnly
}
