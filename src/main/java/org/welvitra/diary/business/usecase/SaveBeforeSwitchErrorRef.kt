package org.welvitra.diary.business.usecase

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SaveBeforeSwitchErrorRef : FunctionReference(1), Function1<Throwable, Any?> {
    companion object {
        val instance = SaveBeforeSwitchErrorRef()
    }

    override fun invoke(p1: Throwable): TodoUseCase.SaveBeforeSwitchToAdvance.Error = wrapError(p1)

    fun wrapError(p1: Throwable) = TodoUseCase.SaveBeforeSwitchToAdvance.Error(p1)

    /**
     * Reflection metadata for that constructor: "<init>" is the JVM name for constructors, the
     * owner is the Error class, and the descriptor means one Throwable parameter with a void
     * return.
     */
    override val name: String get() = "<init>"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TodoUseCase.SaveBeforeSwitchToAdvance.Error::class.java)

    override fun getSignature(): String = "<init>(Ljava/lang/Throwable;)V"
}
