package org.welvitra.diary.core.component.di

import org.welvitra.diary.appcore.component.sync.InitialDataGenerator
import org.welvitra.diary.core.component.StringResource
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.RemoveAdsChallengeDAO
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object InitialDataGeneratorBinding : (NoArgSimpleBindingKodein<*>) -> InitialDataGenerator {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): InitialDataGenerator {
        // Constructed directly rather than through the initializer. It takes Repositories,
        // StringResource and RemoveAdsChallengeDAO, passed positionally in that order and each
        // resolved untagged.
        return InitialDataGenerator(
            kodein.dkodein.Instance(ClassTypeToken(Repositories::class.java), null),
            kodein.dkodein.Instance(ClassTypeToken(StringResource::class.java), null),
            kodein.dkodein.Instance(ClassTypeToken(RemoveAdsChallengeDAO::class.java), null)
        )
    }
}
