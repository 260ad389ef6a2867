/*
 * Returns the NewItemResourceStorageImpl object itself, so every invocation yields that same
 * instance and ignores the receiver.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.NewItemResourceStorageImpl
import org.kodein.di.bindings.NoArgBindingDI

internal object NewItemResourceStorageFactory : (NoArgBindingDI<Any>) -> NewItemResourceStorageImpl {
    override fun invoke(receiver: NoArgBindingDI<Any>): NewItemResourceStorageImpl {
        return NewItemResourceStorageImpl
    }
}
