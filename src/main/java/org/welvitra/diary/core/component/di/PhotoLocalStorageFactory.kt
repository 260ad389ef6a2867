package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.PhotoLocalStorageImpl
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PhotoLocalStorageFactory : (NoArgSimpleBindingKodein<Any>) -> PhotoLocalStorageImpl {
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any>): PhotoLocalStorageImpl {
        // This resolves the untagged Environment binding. A receiver that is not DKodeinAware
        // throws ClassCastException before any lookup.
        val environment = (receiver as DKodeinAware).dkodein.Instance(ClassTypeToken(Environment::class.java), null)
        return PhotoLocalStorageImpl(environment)
    }
}
