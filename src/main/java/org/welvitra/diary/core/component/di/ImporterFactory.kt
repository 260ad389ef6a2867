package org.welvitra.diary.core.component.di

import java.io.File
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Logger
import org.welvitra.diary.core.component.backupAndRestore.Importer
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.SwatchExtractor
import org.kodein.type.erased
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI

internal object ImporterFactory : (NoArgBindingDI<Any>) -> Importer {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: NoArgBindingDI<Any>): Importer {
        val aware = receiver as DirectDIAware
        val repositories = aware.directDI.Instance(erased(Repositories::class.java), null)
        val storage = aware.directDI.Instance(erased(PhotoStorage::class.java), null)
        // This is looked up by the "toExif" tag under the raw Function1 type. Generics are erased,
        // so a function of the wrong type fails only when it is invoked.
        val toExif = aware.directDI.Instance(erased(Function1::class.java), "toExif") as (File) -> ExifInfo?
        val environment = aware.directDI.Instance(erased(Environment::class.java), null)
        val logger = aware.directDI.Instance(erased(Logger::class.java), null)
        val extractor = aware.directDI.Instance(erased(SwatchExtractor::class.java), null)
        // The boxed Boolean class is the lookup key here, under the "isAnonymous" tag. The
        // primitive Boolean::class.java would be a different key.
        val anonymous = aware.directDI.Instance(erased(Boolean::class.javaObjectType), "isAnonymous")
        return Importer(repositories, storage, toExif, environment, logger, extractor, anonymous)
    }
}
