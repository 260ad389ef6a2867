package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.PhotosDownloader
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.kodein.type.erased
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI

internal object PhotosDownloaderFactory : (NoArgBindingDI<Any>) -> PhotosDownloader {
    override fun invoke(receiver: NoArgBindingDI<Any>): PhotosDownloader {
        // Only PhotoStorage is resolved. A receiver that is not DirectDIAware throws
        // ClassCastException here.
        val storage = (receiver as DirectDIAware).directDI.Instance(erased(PhotoStorage::class.java), null)
        return PhotosDownloader(storage)
    }
}
