/*
 * Creates a titled entity from the model, gives it an id and saves it to the given repository. The
 * model builds the entity with the encryption flag passed in. The id comes from repositories for
 * the model.
 */
package org.welvitra.diary.appcore.business.operation

import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

class NewItemWithTitle<T : Entity> (
        val title: String,
        val model: EntityModel<T>,
        val repository: NewRepository<T>,
        val repositories: Repositories,
        val encryption: Boolean
): Operation {

    /**
     * The id is set before saving, so the stored entity carries it; the Single emits the same
     * instance only after the save completes.
     */
    fun run(): Single<T> = with(model.newItemWithTitle(title, encryption)) {
        id = repositories.idForModel(model)
        repository.save(this).toSingleDefault(this)
    }
}
