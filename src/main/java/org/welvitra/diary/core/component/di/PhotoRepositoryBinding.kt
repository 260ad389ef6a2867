package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoRepository
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Hands out only the photos repository, taken from the single Repositories binding.
 */
internal object PhotoRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> PhotoRepository {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): PhotoRepository {
        // Fetches the whole Repositories instance from the receiver's container and returns its
        // photos field.
        return (receiver as DKodeinAware).dkodein.Instance(ClassTypeToken(Repositories::class.java), null).photos
    }

}
