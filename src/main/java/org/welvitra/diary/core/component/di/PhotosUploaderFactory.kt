package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.PhotosUploader
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a PhotosUploader from four untagged bindings. Each call resolves them again and
 * constructs a new uploader.
 */
internal object PhotosUploaderFactory : (NoArgSimpleBindingKodein<Any>) -> PhotosUploader {
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any>): PhotosUploader {
        // This cast throws ClassCastException if the receiver does not also implement
        // DKodeinAware.
        val aware = receiver as DKodeinAware
        val storage = aware.dkodein.Instance(ClassTypeToken(PhotoStorage::class.java), null)
        val connectivity = aware.dkodein.Instance(ClassTypeToken(Connectivity::class.java), null)
        val repositories = aware.dkodein.Instance(ClassTypeToken(Repositories::class.java), null)
        val keeper = aware.dkodein.Instance(ClassTypeToken(ProcessKeeper::class.java), null)
        return PhotosUploader(storage, connectivity, repositories, keeper)
    }
}
