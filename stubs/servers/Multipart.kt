// Part of the local server replacements under stubs/servers (not a stand-in of its own): reads the
// parts of a multipart/form-data request, as Networking.uploadMultipart sends them.
package servers

import com.sun.net.httpserver.HttpExchange

/** One part of a form: its field name, the file name of a file part, and its bytes. */
class FormPart(val name: String, val fileName: String?, val bytes: ByteArray)

/** The parts of the request's multipart/form-data body (the boundary named in its Content-Type); none for any other body. */
fun HttpExchange.formParts(): List<FormPart> {
    val boundary = requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.substringBefore(';')?.trim('"')
    if (boundary.isNullOrEmpty()) return emptyList()
    // Latin-1 keeps every byte as one char, so the file's bytes come back unchanged.
    val body = String(requestBody.readBytes(), Charsets.ISO_8859_1)
    return body.split("--$boundary").drop(1).dropLast(1).mapNotNull { part ->
        val head = String(part.substringBefore("\r\n\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        val name = Regex("[; ]name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        FormPart(name, fileName, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }
}
