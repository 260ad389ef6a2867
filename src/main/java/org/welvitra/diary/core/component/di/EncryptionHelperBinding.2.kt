package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.repository.EncryptionHelper
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Resolves EncryptionHelper from the enclosing container by erased class token. The null tag
 * matches only the untagged binding.
 */
internal object EncryptionHelperBinding: (NoArgSimpleBindingKodein<*>) -> EncryptionHelper {
    override fun invoke(simpleBindingKodein: NoArgSimpleBindingKodein<*>): EncryptionHelper {
        val dAware: DKodeinAware = simpleBindingKodein
                return dAware.dkodein.Instance(ClassTypeToken(EncryptionHelper::class.java), null)
    }

}
