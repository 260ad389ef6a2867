/*
 * Looks up Repositories in the direct DI container behind the binding receiver and returns its
 * entries property, so EntryRepository requests get whatever repository that Repositories object
 * holds.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.EntryRepository
import org.kodein.type.erased
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI

internal object EntriesBinding : (NoArgBindingDI<*>) -> EntryRepository {
    override fun invoke(receiver: NoArgBindingDI<*>): EntryRepository {
        val kodeinAware: DirectDIAware = receiver as DirectDIAware
        return (kodeinAware.directDI.Instance(erased(Repositories::class.java), null)).entries
    }

}
