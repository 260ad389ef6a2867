/*
 * Removes the cover and its swatches from an entity that has a cover, rebuilds the entity through
 * the factory for its model, and saves the result.
 */
package org.welvitra.diary.appcore.business.operation

import entity.HasCover
import entity.support.HasCoverEntityData
import org.welvitra.diary.appcore.entity.support.getFactory
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.operation.Operation

class RemoveCurrentCover<T>(val hasCover: T, val repositories: Repositories): Operation
        where T: HasCover{

    suspend fun run() {
        val data = hasCover.model().getFactory().
                update(
                        hasCover,
                        repositories.shouldEncrypt
                ) {
                    // The update receiver is cast so that cover and swatches can be set; a
                    // receiver of any other type throws ClassCastException.
                    this as HasCoverEntityData<*>
                    cover = null
                    swatches = null
                }
        // Only the rebuilt data is saved; the hasCover object passed in is never changed here.
        repositories.save(data)
    }
}
