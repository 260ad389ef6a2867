/*
 * Gives repositories of HasDescription entities a default setDescription, which hands the helper
 * the field name, new value and a setter lambda.
 */
package org.welvitra.diary.appcore.data.repository.base

import io.reactivex.Completable
import org.welvitra.diary.appcore.data.objectBox.HasDescriptionOB
import org.welvitra.diary.core.entity.HasDescription

interface HasDescriptionRepository<T: HasDescription>: NewRepository<T> {
    fun setDescription (id: String, description: String): Completable {
        // The lambda's cast throws ClassCastException if the item is not a HasDescriptionOB.
        return helper.doUpdateSingleField(id.toItem(), "description", description, {
            (it as HasDescriptionOB<*>).description = description
        })
    }
}
