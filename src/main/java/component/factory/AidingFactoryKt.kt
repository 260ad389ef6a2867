/*
 * Edits an Aiding with the encryption flag taken from the repositories, handing the lambda
 * AidingData.
 */
package component.factory

import entity.Aiding
import entity.entityData.AidingData
import org.welvitra.diary.core.data.Repositories

fun Aiding.update(repositories: Repositories, update: (AidingData) -> Unit): Aiding {
    return AidingFactory.update(this, repositories.shouldEncrypt) {
        update(it as AidingData)
    }
}
