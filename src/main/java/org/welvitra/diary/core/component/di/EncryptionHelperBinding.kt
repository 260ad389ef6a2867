package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.repository.EncryptionHelper
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Holds no state, so one shared instance serves every container; it resolves the untagged
 * EncryptionHelper binding.
 */
object EncryptionHelperBinding : (NoArgSimpleBindingKodein<*>) -> EncryptionHelper {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): EncryptionHelper {
        return kodein.dkodein.Instance(ClassTypeToken(EncryptionHelper::class.java), null)
    }
}
