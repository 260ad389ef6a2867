/*
 * Wraps any Throwable raised while toggling a file's visibility in the file manager into that use
 * case's Error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object ToggleFileShowInFileManagerErrorMapper :
    (Throwable) -> JIFileUseCase.ToggleFileShowInFileManager.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.ToggleFileShowInFileManager.Error {
        return JIFileUseCase.ToggleFileShowInFileManager.Error(throwable)
    }

}
