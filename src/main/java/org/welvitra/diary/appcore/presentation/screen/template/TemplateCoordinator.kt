/*
 * Loads the template for the screen and feeds it into the view state as a GotTemplate result,
 * before event emission starts. With no id, a new template is built from the factory and the
 * screen goes straight into composing; otherwise the stored template is read by id. It then
 * listens for outside updates of that template and, while not editing, reloads it and sends it
 * back in as a DataChangedEvent. A load error is only logged.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.component.factory.TemplateFactory
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toItem

class TemplateCoordinator(
        info: TemplateCoordinator.Info,
        repositories: Repositories,
        viewState: TemplateViewState,
        eventComposer: TemplateEventComposer,
        resultComposer: TemplateResultComposer
) : BaseCoordinator<TemplateViewState, TemplateEvent, TemplateEventComposer>
(viewState, eventComposer, resultComposer) {
	//id == null == new item mode. 
	data class Info(val id: String?, val startOnEditMode: Boolean)
	
	init {
		coordinateDataStreams()
		
		disposeOnDestroy(
				(if (info.id == null) Single.just(TemplateFactory.newTemplate(repositories, repositories.encryption))
				else repositories.templates.getLocalItem(info.id!!).toSingle())
						.subscribe({
							val template = it
							fireResult(GotTemplate(template))
							startEventEmission()
							
							if (info.id == null) {
								fireResult(ToStartComposing)
							}
							
							// Updates are skipped in edit mode, so a reload cannot replace the
							// fields being edited.
							disposeOnDestroy(
									EventBus.onSingleItemUpdated(template.toItem())
											.filter { !viewState.editMode }
											.flatMapMaybe { repositories.templates.getLocalItem(template.id) }
											.subscribe { fireEvent(DataChangedEvent(it)) }
							)
							
						}, { loge { "TemplateCoordinator error: $it " } })
		)
		
	}
}
