package org.welvitra.diary.business.usecase

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ErrorConstructorRef: FunctionReference(1), Function1<Throwable, Any?> {
    companion object {
        val instance = ErrorConstructorRef()
    }

    override fun invoke(p1: Throwable): TodoUseCase.AddConsumedSection.Error = wrapError(p1)

    fun wrapError(p1: Throwable) = TodoUseCase.AddConsumedSection.Error(p1)

    /**
     * name, owner and signature give reflection that constructor's identity: "<init>" is the JVM
     * constructor name, and the descriptor means a single Throwable argument with a void return.
     */
    override val name: String get() = "<init>"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TodoUseCase.AddConsumedSection.Error::class.java)

    override fun getSignature(): String = "<init>(Ljava/lang/Throwable;)V"
}
