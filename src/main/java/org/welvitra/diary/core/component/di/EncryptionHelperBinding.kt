/*
 * Provides an EncryptionHelper by resolving the untagged EncryptionHelper from the container it is
 * invoked with, so it returns whatever that container binds for the type.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.repository.EncryptionHelper
import org.kodein.type.erased
import org.kodein.di.bindings.NoArgBindingDI

object EncryptionHelperBinding : (NoArgBindingDI<*>) -> EncryptionHelper {
    override fun invoke(kodein: NoArgBindingDI<*>): EncryptionHelper {
        return kodein.directDI.Instance(erased(EncryptionHelper::class.java), null)
    }
}
