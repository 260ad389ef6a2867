/*
 * Turns a cleanup-local-files screen event into a JSON string or a type name by checking its
 * concrete class, using the shared JSON configuration and that class's generated serializer. Both
 * functions cover the same six subtypes, so a new event has to be added to each of them.
 */
@file:JvmName("CleanupLocalFilesEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.CancelCleanupEvent
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.CleanupLocalFilesEvent
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.DismissEvent
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.RetryEvent
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.ScanEligibleAssetsEvent
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.SetDateEvent
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.StartCleanupEvent

/**
 * The value is typed as the base event, so the serializer is chosen by runtime type; a subtype
 * with no branch here throws IllegalArgumentException instead of returning a string.
 */
fun CleanupLocalFilesEvent.stringify(): String {
    return when (this) {
        is ScanEligibleAssetsEvent -> stringify(JSON, ScanEligibleAssetsEvent.serializer(), this)
        is SetDateEvent -> stringify(JSON, SetDateEvent.serializer(), this)
        is StartCleanupEvent -> stringify(JSON, StartCleanupEvent.serializer(), this)
        is CancelCleanupEvent -> stringify(JSON, CancelCleanupEvent.serializer(), this)
        is RetryEvent -> stringify(JSON, RetryEvent.serializer(), this)
        is DismissEvent -> stringify(JSON, DismissEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Names are fixed literals, so renaming a class leaves the returned string unchanged.
 */
fun CleanupLocalFilesEvent.getName(): String {
    return when (this) {
        is ScanEligibleAssetsEvent -> "ScanEligibleAssetsEvent"
        is SetDateEvent -> "SetDateEvent"
        is StartCleanupEvent -> "StartCleanupEvent"
        is CancelCleanupEvent -> "CancelCleanupEvent"
        is RetryEvent -> "RetryEvent"
        is DismissEvent -> "DismissEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
