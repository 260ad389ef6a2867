package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import entity.Organizer
import entity.entityData.toData
import entity.support.ui.UIOrganizer
import entity.support.ui.toUIOrganizer
import entity.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.welvitra.diary.appcore.component.factory.PersonFactory
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.getPerson
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.SaveEntityBasic

class OrganizerUseCase {

    data class Query<T: Organizer>(
        val querySpec: OldQuerySpec,
        val model: EntityModel<T>,
        val repositories: Repositories
    ): UseCase() {

        data class Before(val querySpec: OldQuerySpec): UseCaseResult
        class Success<T: Organizer>(val result: List<UIOrganizer<T>>, val querySpec: OldQuerySpec): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow<UseCaseResult> {
                // Before carries the same querySpec as Success so callers can pair them.
                emit(Before(querySpec))
                val queryResult = repositories.forModel(model).queryDeprecated(querySpec)
                // Items are converted to their UI form concurrently
                val itemsOrNull = coroutineScope {
                    // awaitAll keeps query order, and one failed conversion cancels the rest and
                    // surfaces as Error.
                    queryResult.map { entity ->
                        async { (entity as T).toUIOrganizer(repositories) }
                    }.awaitAll()
                }
                // Entities whose UI conversion returns null are dropped, so the result can be
                // shorter than the query result.
                val items = itemsOrNull.filterNotNull()
                emit(Success(items, querySpec))
            }.catchToError { Error(it) }
        }
    }

    data class SetAvatar(val photo: String, val person: String, val repositories: Repositories): UseCase() {
        object Started: UseCaseResult
        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow<UseCaseResult> {
                emit(Started)
                // A missing person ends the flow after Started, emitting neither Success nor
                // Error.
                val personEntity = repositories.getPerson(person) ?: return@flow
                // Only the photo changes; the id and the repositories' encryption setting are
                // carried over to the rebuilt person.
                SaveEntityBasic(PersonFactory.fromData(personEntity.toData().copy(photo = photo), personEntity.id, repositories.shouldEncrypt),
                    repositories).run()
                // Listeners are notified only after the save has run.
                EventBus.notifyItemChanged(personEntity.toItem())
                emit(Success)
            }.catchToError { Error(it) }
        }

    }
}
