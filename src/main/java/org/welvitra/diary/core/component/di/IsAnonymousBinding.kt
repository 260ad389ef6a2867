package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.anonymous
import org.kodein.type.erased
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Reads the anonymous flag from Preferences at the moment this binding is invoked.
 */
object IsAnonymousBinding : (NoArgBindingDI<*>) -> Boolean {
    override fun invoke(kodein: NoArgBindingDI<*>): Boolean {
        return kodein.directDI.Instance(erased(Preferences::class.java), null).anonymous
    }
}
