/*
 * Keeps widget settings and cached widget content. All configurations sit in one preferences
 * string under "widgetConfigs", one serialized AppWidget per line. Every change reads the whole
 * list, edits it in memory and rewrites it through saveAllConfigs. Content is stored apart, in
 * cache files under widgetData, one file per widget identifier, and reads that fail give null. The
 * object also appends submitted remote actions to app-scoped preferences.
 */
package component.widget

import common.stringStackTrace

import component.platform.FileHelper

import entity.support.Item

import io.ktor.util.encodeBase64

import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.submittedRemoteActions
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.core.utils.Path
import org.welvitra.diary.screen.widgets.AppWidget

import serializable.AppWidgetSerializable
import serializable.toSerializable

import utils.getPreferences
import utils.mapToStringJoinByNewLine
import utils.tryOrNull

object WidgetStorage {
    fun saveConfig(widget: AppWidget, preferences: Preferences) {
        val allConfigs = getAllConfigs(preferences)
        // the new config goes first so it replaces any stored one with the same id
        saveAllConfigs((listOf(widget) + allConfigs).distinctBy {
            it.widgetId
        }, preferences)
    }

    fun getConfig(widgetId: WidgetIdentifier, preferences: Preferences): AppWidget? {
        return getAllConfigs(preferences).find {
            it.widgetId == widgetId
        }
    }

    /**
     * For iOS this returns the stored config when there is one. Otherwise it builds a default for
     * the identifier's widget type and saves it first, so later getConfig calls find it.
     */
    fun getConfigOrDefaultIOS(widgetId: WidgetIdentifier.IOS, preferences: Preferences): AppWidget {
        // This when is an expression with no else, so it must cover every type; a new widget type
        // needs a branch here.
        return getConfig(widgetId, preferences) ?: when (widgetId.widgetType) {
            AppWidgetType.Note -> AppWidget.Note(widgetId, noteId = "empty")
            AppWidgetType.Goals -> AppWidget.Goals(widgetId)
            AppWidgetType.Habits -> AppWidget.Habits(widgetId)
            AppWidgetType.ThisWeek -> AppWidget.ThisWeek(widgetId)
            AppWidgetType.Today -> AppWidget.Today(widgetId)
            AppWidgetType.Organizer.Universal -> AppWidget.Organizer.Universal(
                    widgetId, organizer = Item(ProjectModel, "empty")
            )
            AppWidgetType.Organizer.Objective -> AppWidget.Organizer.Objective(
                    widgetId, organizer = Item(TaskModel, "empty")
            )
            AppWidgetType.Tasks -> AppWidget.Tasks(widgetId)
            AppWidgetType.Notes -> AppWidget.Notes(widgetId)
            AppWidgetType.Dashboard -> AppWidget.Dashboard(widgetId)
            AppWidgetType.MyDay -> AppWidget.MyDay(widgetId)
        }.apply {
            saveConfig(this, preferences)
        }
    }

    fun deleteConfig(widgetId: WidgetIdentifier, preferences: Preferences) {
        saveAllConfigs(getAllConfigs(preferences).filter {
            it.widgetId != widgetId
        }, preferences)
    }

    fun getAllConfigs(preferences: Preferences): List<AppWidget> {
        // A missing key means no widgets are configured.
        val str = preferences.getString("widgetConfigs", null) ?: return emptyList()
        return str.split("\n").filter {
            it.isNotBlank()
        }.mapNotNull {
            // A line that fails to parse is dropped without notice, so the next save through
            // saveAllConfigs removes it from storage.
            tryOrNull { parse(AppWidgetSerializable.serializer(), it).toAppWidget() }
        }
    }

    private fun saveAllConfigs(allConfigs: List<AppWidget>, preferences: Preferences) {
        // This replaces the whole stored string, so callers must pass the full list and not only
        // the changed entries.
        preferences.setString(
                "widgetConfigs",
                allConfigs.mapToStringJoinByNewLine {
                    it.toSerializable().stringify()
                }
        )
    }

    private fun getCacheStoringPath(widgetId: WidgetIdentifier) = Path("widgetData", getStoringKey(widgetId))

    /**
     * The key comes from the serialized identifier, so saveContent and getContent given equal
     * identifiers use the same file.
     */
    private fun getStoringKey(widgetId: WidgetIdentifier) = widgetId.toSerializable().stringify().encodeBase64()

    fun saveContent(widgetId: WidgetIdentifier, data: AppWidgetContent, fileHelper: FileHelper) {
        fileHelper.writeTextBlocking(fileHelper.getCacheFile(getCacheStoringPath(widgetId)), data.stringify())
    }

    fun getContent(widgetId: WidgetIdentifier, fileHelper: FileHelper): AppWidgetContent? {
        return try {
            fileHelper.readTextBlocking(fileHelper.getCacheFile(getCacheStoringPath(widgetId))).run {
                AppWidgetContent.fromJsonString(this)
            }
        } catch (e: Throwable) {
            loge { "WidgetUtils getWidgetData error for $widgetId: ${e.message}\n${e.stringStackTrace}" }
            null
        }
    }

    fun addSubmittedRemoteAction(action: RemoteAction.NoneUI) {
        // Reads the current actions from the app-scope preferences and writes them back with the
        // action appended.
        getPreferences(AppCoordinator.getAppScopeKodein()).apply {
            submittedRemoteActions = submittedRemoteActions + action
        }
    }

}
