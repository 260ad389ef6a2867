/*
 * Converts aiding info into its storage record. Nested values go through their own toSerializable
 * extensions, and plain values are copied straight across. Lists are converted element by element
 * in order. An empty pen preset list on a whiteboard is written as null rather than as an empty
 * list.
 */
package serializable

import entity.support.aiding.AidingInfo

/**
 * Each AidingInfo variant maps onto the one flat AidingInfoSerializable, and type tells the variants
 * apart. Fields a variant doesn't set keep their defaults. The type codes 0 to 8 don't follow branch
 * order, so each must stay unique and unchanged.
 */
internal fun AidingInfo.toSerializable(): AidingInfoSerializable {
    // With no else branch, this expression compiles only while every AidingInfo subtype has a
    // branch, so a new variant needs a branch here with a type code not yet used.
    return when(this) {
        is AidingInfo.LastUsed -> {
            // The shared item field holds a different object for each variant: the last used item
            // here, the outline for type 4, the parent for type 5 and the whiteboard for type 8.
            // Readers must check type before reading item.
            AidingInfoSerializable(
                type = 3,
                item = item.toSerializable(),
                time = time.toSerializable()
            )
        }
        is AidingInfo.NoteFilters -> {
            AidingInfoSerializable(
                type = 0,
                filters = filters.map { it.toSerializable() }
            )
        }
        is AidingInfo.Preferences -> {
            // doneIntroducingOtherPlatforms is stored under the field doneIntroducingWeb, and a
            // missing timerPreferences stays null.
            AidingInfoSerializable(
                type = 1,
                dailyReminderTime = dailyReminderTime.toSerializable(),
                doneIntroducingWeb = doneIntroducingOtherPlatforms,
                doneIntroducingUserGuide = doneIntroducingUserGuide,
                timerPreferences= timerPreferences?.toSerializable(),
                autoDoneSessionsToReview = autoDoneSessionsToReview,
                donePrivacyPolicyChanges_8_6 = donePrivacyPolicyChanges_8_6,
                doneIntroducingGettingStartedVideo = doneIntroducingGettingStartedVideo,
                doneIntroducingGettingStartedVideoSeries = doneIntroducingGettingStartedVideoSeries,
                doneInitialGuidanceNoteDownload = doneInitialGuidanceNoteDownload,
                doneInitialWhiteboardGuidanceDownload = doneInitialWhiteboardGuidanceDownload
            )
        }
        is AidingInfo.Units -> {
            AidingInfoSerializable(
                type = 2,
                units = units.map { it.toSerializable() }
            )
        }
        is AidingInfo.OutlineViewSettings -> {
            AidingInfoSerializable(
                type = 4,
                item = outline.toSerializable(),
                outlineViewSettings = settings.toSerializable()
            )
        }
        is AidingInfo.SubtasksViewSettings -> {
            // The expanded section ids go into the generic ids field.
            AidingInfoSerializable(
                type = 5,
                item = parent.toSerializable(),
                ids = expandedSections
            )
        }
        is AidingInfo.GuidanceVersion -> AidingInfoSerializable(
            type = 6,
            installedVersion = installedVersion,
            noteId = noteId,
            language = language,
            lastChecked = lastChecked
        )
        is AidingInfo.InAppGuide -> AidingInfoSerializable(
            type = 7,
            completedSteps = completedSteps.map { it.toSerializable() }
        )
        is AidingInfo.WhiteboardViewSettings -> AidingInfoSerializable(
            type = 8,
            item = whiteboard.toSerializable(),
            zoom = zoom,
            focusX = focusX,
            focusY = focusY,
            penPresets = if(penPresets.isEmpty()) null else penPresets.map { it.toSerializable() }
        )
    }
}
