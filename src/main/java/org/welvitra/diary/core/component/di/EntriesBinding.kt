package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.EntryRepository
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object EntriesBinding : (NoArgSimpleBindingKodein<*>) -> EntryRepository {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): EntryRepository {
        val kodeinAware: DKodeinAware = receiver as DKodeinAware
        // This resolves through the Repositories binding, so the result is that bundle's entries
        // object, not a separately built repository.
        return (kodeinAware.dkodein.Instance(ClassTypeToken(Repositories::class.java), null)).entries
    }

}
