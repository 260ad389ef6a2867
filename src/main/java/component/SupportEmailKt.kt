/*
 * Builds the support email text: a header with device, OS, version and UID, a blank line, then the
 * body, ending in exactly one newline.
 */
@file:JvmName("SupportEmailKt")

package component

fun buildSupportEmailBody(
    info: EnvironmentInfo,
    uid: String,
    body: String
): String = """
        |Device: ${info.manufacturer} ${info.deviceModel}
        |OS: ${info.os}
        |App version: ${info.versionName}(${info.version})
        |UID: $uid
        |
        |$body
        |
    """.trimMargin().trimEnd() + "\n"
