/*
 * Sets up the template screen by loading an existing template or creating a blank one, then keeps
 * it current. On construction it either builds a UITemplate from fresh TemplateData or fetches the
 * stored item by id, converts it, and finishes the view if it is gone. Once a template is ready it
 * fires UpdateData with both the UI and data forms. It then listens on the event bus for updates
 * to that item and triggers LoadTemplateEvent. Event emission starts only after these loads are
 * launched.
 */
package org.welvitra.diary.core.presentation.screen.template

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.single.subscribe
import component.architecture.ToFinishView
import entity.entityData.TemplateData
import entity.entityData.toData
import entity.support.toItem
import entity.support.ui.UITemplate
import entity.support.ui.toUITemplate
import entity.toItem
import org.welvitra.diary.appcore.component.factory.TemplateFactory
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class TemplateCoordinator(info: Info,
                          repositories: Repositories,
                          viewState: TemplateViewState,
                          eventComposer: TemplateEventComposer,
                          resultComposer: TemplateResultComposer
): BaseCoordinator<TemplateViewState, TemplateEvent, TemplateEventComposer>("Template",
    viewState, eventComposer, resultComposer) {
    init {
        // A null id means a new template, so a blank TemplateData is turned into a UITemplate,
        // encrypted according to repositories.shouldEncrypt.
        if (info.id == null) {
            val template = TemplateData()
            singleFromCoroutine { TemplateFactory.fromData(template, null, repositories.shouldEncrypt).toUITemplate(repositories) }.subscribeThreadLocal {
                templateReadyOnce(it, template)
            }
        } else {
            // notNull makes a missing item an empty Maybe; asSingleOfNullable turns that into the
            // null case handled below.
            singleFromCoroutine { repositories.getItem(info.id.toItem(TemplateModel)) }.notNull()
                .flatMapSingle { singleFromCoroutine { it.toUITemplate(repositories) } }
                .asSingleOfNullable()
                .subscribe { template ->
                    // Finish the screen when the template no longer exists
                    if (template == null) {
                        fireResult(ToFinishView)
                    } else {
                        // For an existing template the data form is derived from its entity, so
                        // both views of the state stay consistent.
                        templateReadyOnce(template, template.entity.toData())
                    }
                }
        }
        startEventEmission()
    }

    /**
     * Bus updates arriving within 200 ms collapse into one reload, and the subscription is
     * disposed along with the coordinator.
     */
    private fun templateReadyOnce(ui: UITemplate, data: TemplateData) {
        fireResult(UpdateData(ui, data))
        disposeOnDestroy(EventBus.onSingleItemUpdated(ui.entity.toItem()).debounceMillisMain(200).subscribeThreadLocal {
            fireEvent(LoadTemplateEvent)
        })
    }

    /**
     * A null id requests a new template; otherwise it names the template to load.
     */
    data class Info(val id: String?, val startOnEditMode: Boolean)
}
