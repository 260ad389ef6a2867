/*
 * Builds an Exporter for a Kodein binding. It resolves photo storage, the photo repository,
 * Firebase and connectivity from the receiver's direct container. These four are passed to the
 * exporter builder on the provider's initializer, which is read afresh on each call.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.backupAndRestore.Exporter
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.PhotoRepository
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.kodein.type.erased
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI

internal class ExporterFactory(private val provider: UserScopeKodeinProvider) :
        (NoArgBindingDI<Any>) -> Exporter {
    override fun invoke(receiver: NoArgBindingDI<Any>): Exporter {
        val initializer = provider.initializer
        // The cast throws ClassCastException when the receiver is not also DirectDIAware, before
        // any of the four untagged lookups run.
        val aware = receiver as DirectDIAware
        return initializer.exporter(
                aware.directDI.Instance(erased(PhotoStorage::class.java), null),
                aware.directDI.Instance(erased(PhotoRepository::class.java), null),
                aware.directDI.Instance(erased(Firebase::class.java), null),
                aware.directDI.Instance(erased(Connectivity::class.java), null)
        )
    }
}
