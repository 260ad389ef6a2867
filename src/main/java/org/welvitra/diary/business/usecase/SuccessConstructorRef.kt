package org.welvitra.diary.business.usecase

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SuccessConstructorRef: FunctionReference(1), Function1<String, Any?> {
    companion object {
        val instance = SuccessConstructorRef()
    }

    override fun invoke(p1: String): TodoUseCase.AddConsumedSection.Success = wrapSuccess(p1)

    fun wrapSuccess(p1: String) = TodoUseCase.AddConsumedSection.Success(p1)

    /**
     * Reflection metadata for that constructor: "<init>" is the JVM constructor name, the owner is
     * the Success class, and the descriptor means one String parameter with a void return.
     */
    override val name: String get() = "<init>"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TodoUseCase.AddConsumedSection.Success::class.java)

    override fun getSignature(): String = "<init>(Ljava/lang/String;)V"
}
