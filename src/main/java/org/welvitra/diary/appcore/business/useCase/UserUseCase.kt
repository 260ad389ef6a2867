package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.support.ui.UIJIFile
import entity.support.ui.toUIJIFile
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.PermissionStatus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import presentation.NavigationCommand
import ui.UINavigationCommand
import ui.toUI

/**
 * Blank or missing URI skips lookup; any exception while loading also yields no avatar.
 */
private suspend fun resolveAvatarJIFile(photoUri: String?, repositories: Repositories): UIJIFile? =
    if (photoUri.isNullOrBlank()) null
    else runCatching {
        repositories.jiFiles.getItem(photoUri)?.toUIJIFile(repositories, false)
    }.getOrNull()

class UserUseCase {

    /**
     * Loads what a navigation command refers to; a command whose items cannot be loaded gives no
     * result.
     */
    class ToUINavigationCommand(val command: NavigationCommand, val repositories: Repositories) : UseCase() {
        class Success(val command: UINavigationCommand) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            command.toUI(repositories)?.let { Success(it) }
        }
    }

    /**
     * Only a granted storage permission counts; denied and not yet asked both read as false.
     */
    class CheckStoragePermission(val permissionHelper: PermissionHelper) : UseCase() {
        class Success(val hasPermission: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            Success(permissionHelper.checkPermissionStatus(Permission.Storage) == PermissionStatus.Granted)
        }
    }

    /**
     * Stores that the user wants no more invitations to the Facebook group.
     */
    class StopPromptingFacebookGroup(val preference: Preferences) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            preference.setBoolean("doNotPromptFacebookGroupAgain", true)
            Success
        }
    }
}
