/*
 * Template use cases, each a UseCase whose execute builds an Observable<Result> from repository
 * calls and converts the outcome into its own nested Success or Error type. Some cases pass a null
 * realm or the one they were given to the repository. Others open a realm with getNewRealm, run
 * every step on it, and hand it to toSuccessOrErrorCloseRealm together with the result
 * constructors. Where an entry and a template are linked, the item is saved first, and the link is
 * added only after that save completes.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.factory.EntryFactory
import org.welvitra.diary.data.repository.IdGenerator
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.template.TemplateRepository
import org.welvitra.diary.data.sync.TemplateDataModel
import org.welvitra.diary.entity.TemplateEntity
import org.welvitra.diary.entity.operation.ApplyTemplateToEntry
import org.welvitra.diary.models.Template
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError
import org.welvitra.diary.utils.extensionFunction.toSuccessOrErrorCloseRealm

class TemplateUseCase {
    /**
     * Creates an empty template with a fresh id for TemplateDataModel, giving its title and both
     * entry fields empty strings, and saves it with the given realm, which may be null.
     */
    data class NewTemplate(val repository: TemplateRepository, val idGenerator: IdGenerator, val realm: Realm?): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        data class Success(val id: String): org.welvitra.diary.base.architecture.SuccessResult()

        override fun execute(): Observable<Result> {
            val template = Template(true, idGenerator.idForModel(TemplateDataModel))
            template.title = ""
            template.entryTitle = ""
            template.entryText = ""
            /**
             * saveItem completes without a value, so toSingleDefault supplies the template id for
             * Success; a failed save arrives as an error instead.
             */
            return repository.saveItem(template, realm, true).toSingleDefault(template.id)
                    .toSuccessOrError(::Success, ::Error)
        }
    }

    /**
     * Delegating Repositories lets entries, templates and idForModel resolve directly on this
     * class.
     */
    class NewFromExistingEntry(val entryId: String, repositories: Repositories): UseCase(), Repositories by repositories {

        data class Success(val templateId: String): org.welvitra.diary.base.architecture.SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            /**
             * If no local entry exists for entryId, toSingle turns the empty lookup into a
             * NoSuchElementException, so no template is saved.
             */
            return entries.getLocalItem(entryId, realm).toSingle().flatMap {
                val template = Template(true, idForModel(TemplateDataModel))
                template.title = ""
                // A null entry title or text becomes an empty string in the template.
                template.entryTitle = it.title ?: ""
                template.entryText = it.text ?: ""
                // andThen runs addEntry only after the template is saved, so the link never points
                // to an unsaved template.
                templates.saveItem(template, realm, true).andThen(templates.addEntry(template.id, entryId, realm))
                        .toSingleDefault(template.id)
            }.toSuccessOrErrorCloseRealm(::Success, ::Error, realm)
        }
    }

    data class UpdateData(val id: String, val title: String, val entryTitle: String, val entryText: String,
                          val repository: TemplateRepository): UseCase() {
        override fun execute(): Observable<Result> {
            // Passes a null realm, and reports the singleton Success rather than an id.
            return repository.updateTemplateData(id, title, entryTitle, entryText, null)
                    .toSuccessOrError(Success, ::Error)
        }

        object Success: org.welvitra.diary.base.architecture.SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class NewEntry(val id: String, val repositories: Repositories): UseCase(), Repositories by repositories {
        data class Success(val entryId: String): org.welvitra.diary.base.architecture.SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            /**
             * Loads the template, builds an entry from it with EntryFactory.withTemplate, saves
             * the entry and then records it under the template, emitting the new entry's id.
             */
            return getTemplateEntity(id, templates, realm).flatMap {
                val entry = EntryFactory.withTemplate(it, repositories)
                entries.saveItem(entry, realm, true).andThen(templates.addEntry(id, entry.id, realm)).toSingleDefault(entry.id)
            }.toSuccessOrErrorCloseRealm(::Success, ::Error, realm)
        }
    }

    companion object {
        /**
         * Wraps the stored template in a TemplateEntity; a missing id becomes an error through
         * toSingle.
         */
        private fun getTemplateEntity(id: String, repository: TemplateRepository, realm: Realm): Single<TemplateEntity> {
            return repository.getLocalItem(id, realm).map(::TemplateEntity).toSingle()
        }
    }

    data class Delete(val id: String, val templateRepository: TemplateRepository): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        object Success: org.welvitra.diary.base.architecture.SuccessResult()

        override fun execute(): Observable<Result> {
            return templateRepository.delete(id, null).toSuccessOrError(Success, ::Error)
        }
    }

    data class ApplyToEntry(val templateId: String, val entryId: String, val repositories: Repositories): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        object Success: org.welvitra.diary.base.architecture.SuccessResult()

        override fun execute(): Observable<Result> {
            val newRealm = getNewRealm()
            /**
             * All work happens inside ApplyTemplateToEntry on a fresh realm; this overload takes
             * Success and the realm before the Error constructor.
             */
            return ApplyTemplateToEntry(templateId, entryId, repositories, newRealm).run()
                    .toSuccessOrErrorCloseRealm(Success, newRealm, ::Error)
        }

    }


}
