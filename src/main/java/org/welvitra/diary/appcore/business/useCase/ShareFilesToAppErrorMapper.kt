/*
 * Wraps any Throwable raised while sharing files into the app in the ShareFilesToApp Error,
 * unchanged.
 */
package org.welvitra.diary.appcore.business.useCase

internal object ShareFilesToAppErrorMapper :
    (Throwable) -> JIFileUseCase.ShareFilesToApp.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.ShareFilesToApp.Error {
        return JIFileUseCase.ShareFilesToApp.Error(throwable)
    }

}
