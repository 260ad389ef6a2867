/*
 * Wraps a TimelineRecordFB as a versioned onboarding welcome entry tagged with a language, and
 * converts it to and from JSON through the shared JSON instance.
 */
package component.onboarding

import data.firebaseEntity.TimelineRecordFB
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import utils.tryOrNull

/**
 * If createdAt or language is left out, in code or in decoded JSON, it falls back to the time of
 * construction or to "en".
 */
@Serializable
data class WelcomeEntrySerializable(
    val version: String,
    val entry: TimelineRecordFB,
    val createdAt: Long = dateTimeNow().unixMillisLong,
    val language: String = "en"
) {
  companion object {
    fun fromJsonString(json: String): WelcomeEntrySerializable? {
      // Parsing runs inside tryOrNull, so callers must handle a null result.
      return tryOrNull {
        JSON.parse(serializer(), json)
      }
    }
  }

  fun stringify(): String {
    return JSON.stringify(serializer(), this)
  }
}
