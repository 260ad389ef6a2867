/*
 * Describes which screen to open and with what arguments. toMap serialises it for the UI layer,
 * and fromBundle builds it from an Android launch Bundle. fromBundle reads the start screen name
 * and picks the argument keys that screen expects.
 */
package app.ixbetro.ixbetro.android

import android.os.Bundle
import app.ixbetro.ixbetro.communication.toUIElementsMap
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.communication.renderData.toRDEntity
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.getDate
import app.ixbetro.ixbetro.getDetailItem
import app.ixbetro.ixbetro.getId
import app.ixbetro.ixbetro.getNewItemInfo
import app.ixbetro.ixbetro.getNewItemType
import app.ixbetro.ixbetro.startScreen
import app.ixbetro.ixbetro.isEditMode
import org.welvitra.diary.utils.extensionFunction.getAppContext

data class ScreenInfo(
    val type: String,
    val arguments: Map<String, Any?> = mapOf()
){
    fun toMap(): Map<String, Any?> {
        val preferences = getAppContext().appScopeInjector.preferenceEditor()
        // The map starts from the preference-derived UI elements, so the type and arguments set
        // below replace any entries with those keys.
        val map = preferences.toUIElementsMap()
        map["type"] = type
        map["arguments"] = arguments
        return map
    }

    companion object {
        fun fromBundle(bundle: Bundle): ScreenInfo {
            val deeplink = bundle.startScreen
            val newItemInfo = bundle.getNewItemInfo()

            // Converted once and shared by the Entry branch and the fallback branch; it is null
            // when the bundle carries no new item info.
            val newEntryInfoRD = newItemInfo?.toNewEntryInfo()?.toRD()?.toMap()
            // With no start screen the type becomes Main, but the when sees null and takes the
            // else branch, so the full argument set is sent. In both Main and the fallback, an
            // explicit tab in the bundle wins; otherwise the tab is 1 when planning is the
            // preferred default tab and 0 when it is not.
            return ScreenInfo(deeplink ?: "Main",
                    when(deeplink) {
                        "Statistics" -> mapOf(
                                "date" to bundle.getDate(),
                                "weekly" to bundle.getBoolean("weekly")
                        )
                        "Entry" -> mapOf(
                                "id" to bundle.getId(),
                                "newItemInfo" to newEntryInfoRD
                        )
                        "Main" -> mapOf(
                                "tab" to bundle.getInt("tab", if (getAppContext().appScopeInjector.preferenceEditor().planningAsDefaultTab) 1 else 0)
                        )
                        else -> mapOf(
                                "id" to bundle.getId(),
                                "detailItem" to bundle.getDetailItem()?.toItem()?.toRDEntity()?.toMap(),
                                "newItemInfo" to newEntryInfoRD,
                                "tab" to bundle.getInt("tab", if (getAppContext().appScopeInjector.preferenceEditor().planningAsDefaultTab) 1 else 0),
                                "isEditMode" to bundle.isEditMode(),
                                "newItemType" to bundle.getNewItemType()
                        )
                    }

            )
        }
    }

}
