/*
 * Lets callers edit a Photo through a PhotoData lambda, taking the encryption flag from
 * repositories.
 */
@file:JvmName("PhotoFactoryKt")

package org.welvitra.diary.core.component.factory

import entity.Photo
import entity.entityData.PhotoData

import org.welvitra.diary.core.data.Repositories

fun Photo.update(repositories: Repositories, update: PhotoData.() -> Unit): Photo {
    return PhotoFactory.update(this, repositories.shouldEncrypt) {
        update(this as PhotoData)
    }
}
