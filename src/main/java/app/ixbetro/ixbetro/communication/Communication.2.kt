package app.ixbetro.ixbetro.communication

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import org.welvitra.diary.core.ColorUtils
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.anonymous
import org.welvitra.diary.core.component.darkMode
import org.welvitra.diary.core.component.defaultEntryColor
import org.welvitra.diary.core.component.defaultEntryColorDark
import org.welvitra.diary.core.component.guideMiddlePhotoDone
import org.welvitra.diary.core.component.guideOrganizingDone
import org.welvitra.diary.core.component.guideOverviewDone
import org.welvitra.diary.core.component.language
import org.welvitra.diary.core.component.lockEnabled
import org.welvitra.diary.core.component.lockScreenPin
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.component.showRecentPhotos
import org.welvitra.diary.core.component.userPhotoUri
import org.welvitra.diary.core.component.weekStartSunday
import org.welvitra.diary.core.extensionFunction.loge

/**
 * Collects the UI-related preferences into a map to be sent to the Flutter app.

 * @return map of UI element settings
 */
fun PreferenceEditor.toUIElementsMap(): Map<String, Any?> {
    // lockEnabled is reported true only when the lock is on and a non-blank PIN exists.
    // forceEnglish is true for any stored language, whatever its value. isDefaultEntryColorDark
    // tests the entry color for the current mode, and hideRecentPhotos inverts showRecentPhotos.
    val data = mutableMapOf(
            Pair("isDark", darkMode),
            Pair("lockEnabled", if (lockEnabled) !lockScreenPin.isNullOrBlank() else false),
            Pair("isPremiumUser", premium),
            Pair("userPhotoUrl", userPhotoUri),
            Pair("weekStartSunday", weekStartSunday),
            Pair("isAnonymous", anonymous),
            Pair("forceEnglish", language != null),
            Pair("defaultEntryColor", defaultEntryColor.toRD().toMap()),
            Pair("defaultEntryColorDark",defaultEntryColorDark.toRD().toMap()),
            Pair("isDefaultEntryColorDark", ColorUtils.isDark(if (darkMode) defaultEntryColorDark else defaultEntryColor)),
            Pair("guideOverviewDone", guideOverviewDone),
            Pair("guideOrganizingDone", guideOrganizingDone),
            Pair("guideMiddlePhotoDone", guideMiddlePhotoDone),
            Pair("hideRecentPhotos", !showRecentPhotos)
    )
    loge { "toUIElementsMap toUIElementsMap: $data" }
    return data
}
