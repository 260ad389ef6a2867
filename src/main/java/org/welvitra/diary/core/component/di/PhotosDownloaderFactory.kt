package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.PhotosDownloader
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PhotosDownloaderFactory : (NoArgSimpleBindingKodein<Any>) -> PhotosDownloader {
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any>): PhotosDownloader {
        // Only PhotoStorage is resolved. A receiver that is not DKodeinAware throws
        // ClassCastException here.
        val storage = (receiver as DKodeinAware).dkodein.Instance(ClassTypeToken(PhotoStorage::class.java), null)
        return PhotosDownloader(storage)
    }
}
