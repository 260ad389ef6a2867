/*
 * Turns each drawer event into the use cases that serve it. Viewing content becomes a favorites
 * query on the model's repository. Asking for user info is answered at once, blocking, from the
 * local user record, the entry count and preferences. Toggling dark mode and starting email act as
 * side effects right away and hand back a use case that does nothing. Feedback becomes a
 * send-feedback use case, and query outcomes reach the result composer as Success or Error.
 */
package org.welvitra.diary.appcore.presentation.screen.drawer

import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn

import org.welvitra.diary.appcore.architecture.DoNothingUseCase
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.operation.QueryEntity
import org.welvitra.diary.appcore.business.useCase.FeedbackUseCase
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.FeedbackUtils
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getDarkMode
import org.welvitra.diary.core.component.getPremium
import org.welvitra.diary.core.component.getUserUID
import org.welvitra.diary.core.component.setDarkMode
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.entity.UserInfo
import org.welvitra.diary.core.extensionFunction.logException

/**
 * startEmail is called while the event is being composed, before any use case runs.
 */
class DrawerEventComposer(val repositories: Repositories, val userDAO: UserDAO, val preference: Preferences, val feedbackUtils: FeedbackUtils, val startEmail: () -> Unit): EventComposer<DrawerEvent> {

    override fun toUseCase(event: DrawerEvent): List<UseCase> {
        return when(event) {
            is ViewContentEvent -> listOf(Query(event.model, repositories))
            is QueryInfoEvent -> {
                // Both the user lookup and the entry count block the calling thread. A result is
                // produced only when a user UID is stored and local info exists. In every other
                // case, including a logged exception, an empty list comes back and the state is
                // left as it was.
                var info: UserInfo? = null
                if (preference.getUserUID() != null) {
                    try {
                        info = userDAO.getLocalUserInfoMaybe().blockingGet()
                        if (info != null) {
                            return listOf(JustResult(ToUpdateInfo(info, repositories.entries.count(QueryBuilder.normalEntries()).blockingGet().toLong(), preference.getDarkMode(), preference.getPremium())))
                        }
                    } catch (e: Exception) {
                        logException(e)
                    }
                }
                emptyList()
            }
            is ToggleDarkThemeEvent -> {
                // The flipped value is only stored here. The state learns of it only when a later
                // QueryInfoEvent reads getDarkMode into ToUpdateInfo.
                preference.setDarkMode(!preference.getDarkMode())
                return listOf(DoNothingUseCase)
            }
            is SendFeedbackEvent -> {
                listOf(FeedbackUseCase.SendFeedback(preference, event.text, feedbackUtils))
            }
            is StartEmailEvent -> {
                startEmail()
                return listOf(DoNothingUseCase)
            }
        }
    }

    /**
     * Loads the favorites from the repository that forModel picks for the given model.
     */
    data class Query<T: DetailItem>(val model: EntityModel<T>, val repositories: Repositories): UseCase() {
        override fun execute(): Observable<Result> {
            // A failed query becomes an Error result instead of ending the stream. The Single is
            // then turned into an Observable to fit execute.
            return QueryEntity(QueryBuilder.favorites(), repositories.forModel(model)).run()
                    .map { items -> Success(items, model) as Result }
                    .onErrorReturn { Error(it) }.asObservable()
        }

        data class Success<T: Entity>(val items: List<T>, val model: EntityModel<T>) : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }
}
