package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.NewItemResourceStorageImpl
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object NewItemResourceStorageFactory : (NoArgSimpleBindingKodein<Any>) -> NewItemResourceStorageImpl {
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any>): NewItemResourceStorageImpl {
        // Every call returns the same object, and no bindings are resolved.
        return NewItemResourceStorageImpl
    }
}
