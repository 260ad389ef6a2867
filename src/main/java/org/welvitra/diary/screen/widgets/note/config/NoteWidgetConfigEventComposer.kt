/*
 * Turns config screen events into use cases: each MakeWidgetEvent becomes a NewNoteWidget use case
 * for this screen's widget id and the event's note.
 */
package org.welvitra.diary.screen.widgets.note.config

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.feature.widget.WidgetUseCase

class NoteWidgetConfigEventComposer constructor(
        val viewState: NoteWidgetConfigViewState,
        val repositories: Repositories,
        val preferenceEditor: PreferenceEditor
) : BaseEventComposer<NoteWidgetConfigEvent>(){

    override fun toActionObservable(events: Observable<NoteWidgetConfigEvent>): ArrayList<Observable<out UseCase>> {
        val newNoteUseCaseObs = events.ofType(MakeWidgetEvent::class.java)
                .map {
                    // The widget id is read from the view state when the event arrives, not
                    // carried by the event.
                    WidgetUseCase.NewNoteWidget(viewState.widgetId, it.note)
                }
        // Only this stream is returned, so other event types give no use case here.
        return arrayListOf(newNoteUseCaseObs)
    }
}
