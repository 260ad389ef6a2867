/*
 * Gives repositories of HasDescription items a default way to update their description.
 */
package org.welvitra.diary.data.repository

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.screen.base.HasDescription

interface HasDescriptionRepository<T: HasDescription> : Repository<T>{
    /**
     * Hands helper the description property's name, the new value and a lambda that assigns it to
     * the item.
     */
    fun setDescription(id: String, description: String, realm: Realm?): Completable =
            helper.doUpdateSingleField(id.toItem(), realm, HasDescription::description.name, description){ it.description = description }
}
