/*
 * Turns drawer events into lists of zero or one use case. Favorite-organizer and
 * notification-setting queries are defined here as nested use cases, while the other use cases
 * come from the user, app and environment use cases. Each nested use case runs its work inside
 * useCaseFlow and gives it its own Error constructor for failures, so a thrown exception becomes
 * an Error result.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import business.useCase.AppUseCase
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.Organizer
import kotlinx.coroutines.flow.Flow
import org.kodein.di.DirectDI
import org.kodein.di.instance
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.component.themeMode
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.UserDAO

/**
 * The injector is used at event time for the dependencies that are not held as fields: the
 * support-email argument and the notification helper.
 */
class DrawerEventComposer(
    val repositories: Repositories,
    val userDAO: UserDAO,
    val preferences: Preferences,
    val injector: DirectDI
) : EventComposer<DrawerEvent> {

    /**
     * The theme mode is changed through the preferences, whose update makes the coordinator reload
     * the info.
     */
    override fun toUseCase(event: DrawerEvent): List<UseCase> = when (event) {
        is ViewContentEvent -> listOf(Query(event.model.toEntityModel(), repositories))
        is QueryInfoEvent -> listOf(UserUseCase.GetUserOverview(userDAO, repositories))
        is ToggleThemeModeEvent -> listOf(AppUseCase.EditPreferences(preferences, true, null) {
            // The edit lambda sets the converted theme mode on the preferences and returns a
            // one-item list naming that key.
            it.themeMode = event.themeMode.toThemeMode()
            listOf("themeMode")
        })
        is StartEmailEvent -> listOf(EnvironmentUseCase.StartSupportEmail(injector.instance(), preferences, repositories))
        is QueryNotificationSettingEvent -> listOf(QueryNotificationSetting(injector.instance()))
        // The older dark-theme toggle, replaced by the theme mode; nothing fires it any more.
        is ToggleDarkThemeEvent -> emptyList()
    }

    /**
     * The favorite organizers of the model.
     */
    class Query(val model: EntityModel<out Organizer>, val repositories: Repositories) : UseCase() {
        /**
         * Success hands the model back together with the items, because DrawerViewState.show takes
         * both.
         */
        class Success(val items: List<Organizer>, val model: EntityModel<out Organizer>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            /**
             * A single condition, favorite equal to true, is wrapped in an and spec. It is run
             * against the repository that forModel returns for the event's model.
             */
            Success(repositories.forModel(model).query(QuerySpec.and(QueryCondition.equal("favorite", true))), model)
        }
    }

    /**
     * Whether the system has notifications of the app turned off.
     */
    class QueryNotificationSetting(val notificationHelper: NotificationHelper) : UseCase() {
        class Success(val disabled: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            Success(notificationHelper.isSystemNotificationDisabled())
        }
    }
}
