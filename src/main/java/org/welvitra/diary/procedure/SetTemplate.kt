/*
 * Makes one template the only one attached to a container. Every template currently attached is
 * removed by id, and then the given template is added.
 */
package org.welvitra.diary.procedure

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.TemplatesContainerRepository
import org.welvitra.diary.screen.base.SingleTemplateContainer
import org.welvitra.diary.utils.extensionFunction.toIterableObservable

class SetTemplate(val containerId: String,
                  val templateId: String,
                  val containerRepository: TemplatesContainerRepository<out SingleTemplateContainer>,
                  val realm: Realm) : Operation {

    fun run(): Completable{
        // Removal iterates over a snapshot of the template list, so removing links does not change
        // what is being iterated. addTemplate runs only after all removals complete. If templateId
        // was already attached, it is removed first and then added again.
        return containerRepository.getLocalItem(containerId, realm)
                .flatMapCompletable { singleTemplateContainer ->
                    singleTemplateContainer.templatesLocal.createSnapshot().toIterableObservable()
                            .flatMapCompletable {template ->
                                containerRepository.removeTemplate(
                                        containerId,
                                        template.id,
                                        realm
                                )
                            }
                }
                .andThen(
                        containerRepository.addTemplate(
                                containerId,
                                templateId,
                                realm
                        )
                )

    }
}
