/*
 * Describes the onboarding welcome entry's latest version, update time and languages, and converts
 * it to and from JSON through the shared JSON instance.
 */
package component.onboarding

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import utils.tryOrNull

/**
 * If lastUpdated or availableLanguages is left out, in code or in decoded JSON, it falls back to
 * the time of construction or to a list holding only "en".
 */
@Serializable
data class WelcomeEntryMetadataSerializable(
    val latestVersion: String,
    val lastUpdated: Long = dateTimeNow().unixMillisLong,
    val availableLanguages: List<String> = listOf("en")
) {
  companion object {
    fun fromJsonString(json: String): WelcomeEntryMetadataSerializable? {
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
