package org.welvitra.diary.core.component.di

import org.welvitra.diary.appcore.component.sync.UserEntityImpl
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.kodein.type.erased
import org.kodein.di.bindings.NoArgBindingDI

object UserEntityBinding : (NoArgBindingDI<*>) -> UserEntityImpl {
    override fun invoke(kodein: NoArgBindingDI<*>): UserEntityImpl {
        // Built directly from the container's Preferences, Repositories and Environment,
        // passed positionally in the constructor's order; all three are resolved untagged.
        return UserEntityImpl(
            kodein.directDI.Instance(erased(Preferences::class.java), null),
            kodein.directDI.Instance(erased(Repositories::class.java), null),
            kodein.directDI.Instance(erased(Environment::class.java), null)
        )
    }
}
