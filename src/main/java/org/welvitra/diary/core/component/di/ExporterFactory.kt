package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.backupAndRestore.Exporter
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.PhotoRepository
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ExporterFactory(private val provider: UserScopeKodeinProvider) :
        (NoArgSimpleBindingKodein<Any>) -> Exporter {
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any>): Exporter {
        // The initializer is read when the factory is invoked, not when the factory is built.
        val initializer = provider.initializer
        val aware = receiver as DKodeinAware
        // Arguments are positional and must stay in this order: photo storage, photo repository,
        // Firebase, connectivity.
        return initializer.exporter(
                aware.dkodein.Instance(ClassTypeToken(PhotoStorage::class.java), null),
                aware.dkodein.Instance(ClassTypeToken(PhotoRepository::class.java), null),
                aware.dkodein.Instance(ClassTypeToken(Firebase::class.java), null),
                aware.dkodein.Instance(ClassTypeToken(Connectivity::class.java), null)
        )
    }
}
