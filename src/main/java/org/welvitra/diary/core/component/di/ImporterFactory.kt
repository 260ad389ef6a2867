package org.welvitra.diary.core.component.di

import java.io.File
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Logger
import org.welvitra.diary.core.component.backupAndRestore.Importer
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.SwatchExtractor
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ImporterFactory : (NoArgSimpleBindingKodein<Any>) -> Importer {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any>): Importer {
        val aware = receiver as DKodeinAware
        val repositories = aware.dkodein.Instance(ClassTypeToken(Repositories::class.java), null)
        val storage = aware.dkodein.Instance(ClassTypeToken(PhotoStorage::class.java), null)
        // This is looked up by the "toExif" tag under the raw Function1 type. Generics are erased,
        // so a function of the wrong type fails only when it is invoked.
        val toExif = aware.dkodein.Instance(ClassTypeToken(Function1::class.java), "toExif") as (File) -> ExifInfo?
        val environment = aware.dkodein.Instance(ClassTypeToken(Environment::class.java), null)
        val logger = aware.dkodein.Instance(ClassTypeToken(Logger::class.java), null)
        val extractor = aware.dkodein.Instance(ClassTypeToken(SwatchExtractor::class.java), null)
        // The boxed Boolean class is the lookup key here, under the "isAnonymous" tag. The
        // primitive Boolean::class.java would be a different key.
        val anonymous = aware.dkodein.Instance(ClassTypeToken(Boolean::class.javaObjectType), "isAnonymous")
        return Importer(repositories, storage, toExif, environment, logger, extractor, anonymous)
    }
}
