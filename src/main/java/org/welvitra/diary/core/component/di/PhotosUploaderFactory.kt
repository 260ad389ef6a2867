/*
 * Creates a PhotosUploader for a Kodein binding from four untagged dependencies looked up on the
 * receiver's direct container: photo storage, connectivity, repositories and the process keeper.
 * Each invocation repeats the lookups, so whether those instances are shared depends on their own
 * bindings.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.PhotosUploader
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.kodein.type.erased
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI

internal object PhotosUploaderFactory : (NoArgBindingDI<Any>) -> PhotosUploader {
    override fun invoke(receiver: NoArgBindingDI<Any>): PhotosUploader {
        // This cast throws ClassCastException if the receiver does not also implement
        // DirectDIAware.
        val aware = receiver as DirectDIAware
        val storage = aware.directDI.Instance(erased(PhotoStorage::class.java), null)
        val connectivity = aware.directDI.Instance(erased(Connectivity::class.java), null)
        val repositories = aware.directDI.Instance(erased(Repositories::class.java), null)
        val keeper = aware.directDI.Instance(erased(ProcessKeeper::class.java), null)
        // A missing binding for any of the four makes Kodein throw before this constructor runs;
        // the arguments follow the constructor's declared order.
        return PhotosUploader(storage, connectivity, repositories, keeper)
    }
}
