/*
 * Resolves the photo repository from the bound Repositories instance, for use as a no-argument
 * Kodein binding.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoRepository
import org.kodein.type.erased
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI

internal object PhotoRepositoryBinding : (NoArgBindingDI<*>) -> PhotoRepository {
    override fun invoke(receiver: NoArgBindingDI<*>): PhotoRepository {
        // Throws ClassCastException if the receiver is not DirectDIAware.
        return (receiver as DirectDIAware).directDI.Instance(erased(Repositories::class.java), null).photos
    }

}
