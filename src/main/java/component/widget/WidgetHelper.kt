package component.widget

import component.platform.FileHelper
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.isIOS
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.user.HandleRemoteActionEvent
import org.welvitra.diary.core.remoteAction.RemoteAction
import serializable.toSerializable

object WidgetHelper {

    /**
     * Get widget content
     *
     * @param id widget id
     * @return widget content, could be null
     *
     */
    fun getContent(id: WidgetIdentifier, fileHelper: FileHelper): AppWidgetContent? {
        return WidgetStorage.getContent(id, fileHelper)
    }

    /**
     * Save content to widget storage
     */
    fun saveContent(id: WidgetIdentifier, content: AppWidgetContent, fileHelper: FileHelper) {
        WidgetStorage.saveContent(id, content, fileHelper)
    }

    fun editAndSaveContent(id: WidgetIdentifier, fileHelper: FileHelper, edit: (AppWidgetContent) -> AppWidgetContent) {
        val content = getContent(id, fileHelper)
        if (content != null) {
            // The edit runs only on stored content. When nothing is stored, this logs and writes
            // nothing, so it never creates content.
            saveContent(id, edit(content), fileHelper)
            return
        }
        loge { "editAndSaveContent: current content is null for id: $id" }
    }

    fun updateMyDayFocusedTab(widgetId: WidgetIdentifier, tabId: String, fileHelper: FileHelper, iOSFocusedSectionIndex: Int = 0) {
        editAndSaveContent(widgetId, fileHelper) {
            if (it is AppWidgetContent.MyDay) {
                it.copy(focusedTab = tabId, iOSFocusedSectionIndex = iOSFocusedSectionIndex)
            } else {
                // Content of any other kind is returned unchanged, so it is still saved back as it
                // was.
                it
            }
        }
    }

    fun updateFocusedSectionIndex(widgetId: WidgetIdentifier, iOSFocusedSectionIndex: Int, fileHelper: FileHelper) {
        editAndSaveContent(widgetId, fileHelper) {
            it.withIOSFocusedSectionIndex(iOSFocusedSectionIndex)
        }
    }

    fun submitRemoteAction(action: RemoteAction.NoneUI, fileHelper: FileHelper) {
        // On iOS the timer change is applied locally and queued for the app to pick up later
        if (DI.environment.isIOS) {
            // The local state is computed first because it is passed to the widget update below,
            // and the app only picks up the queued action later.
            val state = applyTimerActionLocally(action, fileHelper)
            WidgetStorage.addSubmittedRemoteAction(action)
            updateWidgetDataForRemoteAction(action, fileHelper, state)
            return
        }
        AppCoordinator.fireUserEvent(HandleRemoteActionEvent(action.toSerializable()))
        // Other platforms hand the action to the app first, then refresh the widget without a
        // local state.
        updateWidgetDataForRemoteAction(action, fileHelper)
    }

}
