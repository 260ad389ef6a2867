/*
 * Builds a Connectivity from three values resolved from the container on each invocation: the
 * untagged PreferenceEditor and Environment, and the Boolean tagged "isAnonymous".
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.PreferenceEditor
import org.kodein.type.erased
import org.kodein.di.bindings.NoArgBindingDI

object ConnectivityBinding : (NoArgBindingDI<*>) -> Connectivity {
    override fun invoke(kodein: NoArgBindingDI<*>): Connectivity {
        // Arguments are passed by position, so they must stay in the Connectivity constructor's
        // order. The Boolean lookup uses the boxed Java type and the "isAnonymous" tag, because
        // both are part of the key it must match.
        return Connectivity(
            kodein.directDI.Instance(erased(PreferenceEditor::class.java), null),
            kodein.directDI.Instance(erased(Environment::class.java), null),
            kodein.directDI.Instance(erased(Boolean::class.javaObjectType), "isAnonymous")
        )
    }
}
