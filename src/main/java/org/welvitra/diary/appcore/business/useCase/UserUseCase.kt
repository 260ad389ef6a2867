package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.backend.Backend
import component.platform.OS
import data.repository.QuerySpec
import entity.UserInfo
import entity.support.ThemeMode
import entity.support.TimelineRecordType
import entity.support.ui.UIJIFile
import entity.support.ui.toUIJIFile
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.aiding.GetCrossDevicesPreferences
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.PermissionStatus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.UserInfoUpdated
import org.welvitra.diary.core.component.anonymous
import org.welvitra.diary.core.component.getSignInProvider
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.component.themeMode
import org.welvitra.diary.core.component.userEmail
import org.welvitra.diary.core.component.userName
import org.welvitra.diary.core.component.userPhotoUri
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.isToday
import org.welvitra.diary.core.presentation.screen.user.DoneProductHuntLaunchBulletinEvent
import presentation.NavigationCommand
import presentation.support.InAppNotification
import presentation.support.InAppNotificationAction
import ui.UINavigationCommand
import ui.toUI
import value.BulletinItem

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

    /**
     * The user info stored on this device; before the first sync there is none and no result
     * comes.
     */
    class GetUserInfo(val userDAO: UserDAO) : UseCase() {
        class Success(val userInfo: UserInfo) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            userDAO.getLocalUserInfoMaybe()?.let { Success(it) }
        }
    }

    /**
     * Signs the device's Google account out; the caller then releases the user scope (uid, tokens,
     * encryption key, database).
     */
    class Logout(val os: OS) : UseCase() {
        object Started : UseCaseResult
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            os.logOutGoogleAccount()
            emit(Success)
        }.catchToError(::Error)
    }

    /**
     * What the drawer shows of the user: the local user info, its avatar, the number of entries,
     * the theme mode and the premium state as the preferences hold them.
     */
    class GetUserOverview(val userDAO: UserDAO, val repositories: Repositories) : UseCase() {
        class Success(
            val userInfo: UserInfo?,
            val avatarJIFile: UIJIFile?,
            val entriesCount: Long,
            val themeMode: ThemeMode,
            val premium: Boolean
        ) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val userInfo = userDAO.getLocalUserInfoMaybe()
            val entriesCount = repositories.timelineRecords.count(QuerySpec.timelineRecord(null, types = listOf(TimelineRecordType.Entry)))
            Success(
                userInfo,
                resolveAvatarJIFile(userInfo?.photoUri, repositories),
                entriesCount,
                repositories.preferences.themeMode,
                repositories.preferences.premium
            )
        }
    }

    /**
     * The account screen's info. An account joined today counts as new (as the sync treats it)
     * and can be deleted from the backend at once.
     */
    class LoadInfo(val repositories: Repositories) : UseCase() {
        class Success(val userInfo: UserInfo?, val avatarJIFile: UIJIFile?, val canDeleteAccountQuickly: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val userInfo = repositories.userDAO.getLocalUserInfoMaybe()
            Success(
                userInfo,
                resolveAvatarJIFile(userInfo?.photoUri, repositories),
                userInfo?.dateJoined?.isToday() == true
            )
        }
    }

    /**
     * Opens an email to support asking to delete the account; the email carries the uid.
     */
    class StartAccountDeletionEmail(val os: OS, val repositories: Repositories) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val preferences = repositories.preferences
            os.sendEmail(DI.strings.action_delete_account, "Email: ${preferences.userEmail ?: ""}\n\n", preferences)
            Success
        }
    }

    /**
     * Asks the backend to delete the signed-in account, described as it was stored at sign-in.
     */
    class DeleteNewAccountFromBackend(val backend: Backend, val repositories: Repositories) : UseCase() {
        object Started : UseCaseResult
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            val preferences = repositories.preferences
            val uid = repositories.uid
            backend.deleteNewUserAccount(
                FirebaseUser(
                    anonymous = repositories.isAnonymous,
                    uid = uid,
                    email = preferences.userEmail,
                    photoUrl = preferences.userPhotoUri,
                    displayName = preferences.userName,
                    provider = preferences.getSignInProvider(uid)
                )
            )
            emit(Success)
        }.catchToError(::Error)
    }

    /**
     * Saves the new name in the user info, remotely first so a failed upload leaves the local copy
     * as it was.
     */
    class UpdateDisplayName(val name: String, val userDAO: UserDAO, val repositories: Repositories) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val userInfo = userDAO.getLocalUserInfo().copy(displayName = name)
            userDAO.saveUserInfoToRemote(userInfo)
            userDAO.saveUserInfoToLocal(userInfo)
            EventBus.fire(UserInfoUpdated)
            Success
        }
    }

    /**
     * Makes the given file the avatar: its id goes into the user info's photoUri, where the
     * avatar is looked up.
     */
    class UpdateAvatar(val jiFileId: String, val userDAO: UserDAO, val repositories: Repositories) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            repositories.jiFiles.getItem(jiFileId) ?: throw NoSuchElementException("No file $jiFileId")
            val userInfo = userDAO.getLocalUserInfo().copy(photoUri = jiFileId)
            userDAO.saveUserInfoToRemote(userInfo)
            userDAO.saveUserInfoToLocal(userInfo)
            EventBus.fire(UserInfoUpdated)
            Success
        }
    }

    /**
     * The Facebook group is the premium users' group: only they are invited, until they ask not to
     * be.
     */
    class CheckShouldPromptUserToJoinTheFacebookGroup(val preference: Preferences) : UseCase() {
        class Success(val shouldPrompt: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            Success(preference.premium && !preference.getBoolean("doNotPromptFacebookGroupAgain", false))
        }
    }

    /**
     * A signed-in user is told about the desktop app once; the answer yes is remembered.
     */
    class CheckShouldPromptUserGetTheDesktopApp(val preference: Preferences) : UseCase() {
        class Success(val shouldPrompt: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val shouldPrompt = !preference.anonymous && !preference.getBoolean("promptedDesktopApp", false)
            if (shouldPrompt) preference.setBoolean("promptedDesktopApp", true)
            Success(shouldPrompt)
        }
    }

    /**
     * The front page's bulletins: on the Product Hunt launch day (from the backend's app info) the
     * launch announcement, until the user removes it. App info that cannot be fetched (offline)
     * shows no announcement.
     */
    class GetBulletinsItems(val userDAO: UserDAO, val repositories: Repositories, val backend: Backend) : UseCase() {
        class Success(val items: List<BulletinItem>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            Success(listOfNotNull(productHuntLaunchBulletin()))
        }

        private suspend fun productHuntLaunchBulletin(): BulletinItem? {
            if (GetCrossDevicesPreferences(repositories).run().doneProductHuntLaunchBulletin) return null
            val launchConfig = try {
                backend.getAppInfo()?.launchConfig
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            if (launchConfig == null || !launchConfig.isLaunchDay) return null
            return BulletinItem.Notification(
                InAppNotification(
                    title = DI.strings.announcement_product_hunt_title,
                    subTitle = DI.strings.announcement_product_hunt_subtitle,
                    actions = listOf(
                        InAppNotificationAction.link(DI.strings.announcement_product_hunt_button, launchConfig.productHuntUrl),
                        InAppNotificationAction.remove(DoneProductHuntLaunchBulletinEvent)
                    )
                )
            )
        }
    }
}
