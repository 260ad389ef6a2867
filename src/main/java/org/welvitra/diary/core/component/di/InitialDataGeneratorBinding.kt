/*
 * Constructs an InitialDataGenerator directly, without the user-scope initializer. It uses the
 * untagged Repositories, StringResource and RemoveAdsChallengeDAO, resolved from the container
 * when invoke runs.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.appcore.component.sync.InitialDataGenerator
import org.welvitra.diary.core.component.StringResource
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.RemoveAdsChallengeDAO
import org.kodein.type.erased
import org.kodein.di.bindings.NoArgBindingDI

object InitialDataGeneratorBinding : (NoArgBindingDI<*>) -> InitialDataGenerator {
    override fun invoke(kodein: NoArgBindingDI<*>): InitialDataGenerator {
        // Arguments are positional and must match the constructor's order. If any of the three
        // types is unbound, the lookup fails before the generator is built.
        return InitialDataGenerator(
            kodein.directDI.Instance(erased(Repositories::class.java), null),
            kodein.directDI.Instance(erased(StringResource::class.java), null),
            kodein.directDI.Instance(erased(RemoveAdsChallengeDAO::class.java), null)
        )
    }
}
