package org.welvitra.diary.core.component.di

import component.platform.FileHelper
import org.welvitra.diary.core.component.PhotoLocalStorageImpl
import org.kodein.type.erased
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI

internal object PhotoLocalStorageFactory : (NoArgBindingDI<Any>) -> PhotoLocalStorageImpl {
    override fun invoke(receiver: NoArgBindingDI<Any>): PhotoLocalStorageImpl {
        // This resolves the untagged FileHelper binding. A receiver that is not DirectDIAware
        // throws ClassCastException before any lookup.
        val fileHelper = (receiver as DirectDIAware).directDI.Instance(erased(FileHelper::class.java), null)
        return PhotoLocalStorageImpl(fileHelper)
    }
}
