/*
 * Edits an Asset with the encryption flag from the repositories, running the lambda with AssetData
 * as its receiver.
 */
package component.factory

import entity.Asset
import entity.entityData.AssetData
import org.welvitra.diary.core.data.Repositories

fun Asset.update(repositories: Repositories, update: AssetData.() -> Unit): Asset {
    return AssetFactory.update(this, repositories.shouldEncrypt) {
        update(it as AssetData)
    }
}
