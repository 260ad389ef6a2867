package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.PreferenceEditor
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ConnectivityBinding : (NoArgSimpleBindingKodein<*>) -> Connectivity {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): Connectivity {
        // javaObjectType yields the boxed java.lang.Boolean, unlike Boolean::class.java, which is
        // the primitive; the lookup also needs the "isAnonymous" tag.
        return Connectivity(
            kodein.dkodein.Instance(ClassTypeToken(PreferenceEditor::class.java), null),
            kodein.dkodein.Instance(ClassTypeToken(Environment::class.java), null),
            kodein.dkodein.Instance(ClassTypeToken(Boolean::class.javaObjectType), "isAnonymous")
        )
    }
}
