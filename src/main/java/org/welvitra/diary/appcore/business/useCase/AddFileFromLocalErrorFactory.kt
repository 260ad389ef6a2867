/*
 * Singleton function object that turns any Throwable into an AddFileFromLocal Error result, for
 * use wherever such a mapper is expected.
 */
package org.welvitra.diary.appcore.business.useCase

object AddFileFromLocalErrorFactory: (Throwable) -> JIFileUseCase.AddFileFromLocal.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.AddFileFromLocal.Error {
        return JIFileUseCase.AddFileFromLocal.Error(throwable)
    }

}
