/*
 * Constructs a new Importer on each binding call from five dependencies resolved through the
 * receiver's direct container. Only one of them, the isAnonymous flag, is looked up by tag.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.backupAndRestore.Importer
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.kodein.type.erased
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI

internal object ImporterFactory : (NoArgBindingDI<Any>) -> Importer {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: NoArgBindingDI<Any>): Importer {
        // A receiver that is not DirectDIAware fails here with ClassCastException.
        val aware = receiver as DirectDIAware
        val repositories = aware.directDI.Instance(erased(Repositories::class.java), null)
        val storage = aware.directDI.Instance(erased(PhotoStorage::class.java), null)
        val environment = aware.directDI.Instance(erased(Environment::class.java), null)
        val photoFileHelper = aware.directDI.Instance(erased(PhotoFileHelper::class.java), null)
        // javaObjectType requests the boxed java.lang.Boolean, the form a Kotlin Boolean takes as
        // a generic binding type, so this lookup matches a Boolean bound under the isAnonymous
        // tag.
        val anonymous = aware.directDI.Instance(erased(Boolean::class.javaObjectType), "isAnonymous")
        return Importer(repositories, storage, environment, photoFileHelper, anonymous)
    }
}
