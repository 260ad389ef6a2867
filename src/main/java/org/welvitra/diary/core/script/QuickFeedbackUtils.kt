/*
 * A standalone script reads a JSON export of feedback entries from a fixed local path and parses
 * every entry into Feedback. It logs the total count and how many entries carry two specific error
 * texts, then logs each entry's details.
 */
package org.welvitra.diary.core.script

import java.io.File
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.core.component.Feedback
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.substringSafe

fun main() {
    val file = File("/Users/example-user/Downloads/feedbacks.json")
    // The top level must be a JSON object; its keys are ignored and each value is turned back into
    // text and parsed again as Feedback.
    val json: JsonObject = JSON.parse(JsonObject.serializer(), file.readText())
    val feedbackList: List<Feedback> = json.map { (_, value) -> JSON.parse(Feedback.serializer(), value.toString()) }
    // A null errorMessage counts as no match, because null == true is false.
    loge { " main: count = ${feedbackList.size}, storageQouta count = ${feedbackList.count { it.errorMessage?.contains("storageQuotaExceeded") == true }} UserRecoverableAuthIOException count = ${feedbackList.count { it.errorMessage?.contains("UserRecoverableAuthIOException") == true }}"  }
    // The error and mail parts collapse to empty text through orEmpty when those fields are null.
    feedbackList.forEachIndexed { index, feedback ->
        loge {
"""
                    |---- $index
                    |       text: ${feedback.bodyText}
                    |       ${feedback.errorMessage?.let { "error: ${it.substringSafe(150)}"}.orEmpty()}
                    |       app version: ${feedback.appVersion}, id: ${feedback.id}, uid: ${feedback.uid} ${feedback.email?.let { "mail: $it" }.orEmpty()}, manufacture: ${feedback.manufacture}

                """.trimMargin()
        }
    }
}
