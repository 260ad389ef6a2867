// Stands in for the font files that component.pdf.DownloadableFont names (https://assets.example/font/...),
// which can't be had here: serves, on the loopback address, one font under both of its file names,
// DejaVuSansMono.ttf beside this file (DejaVu Sans Mono from Debian's fonts-dejavu-core, with
// Arabic, Latin, Greek and Cyrillic glyphs; its licence in DejaVuSansMono.LICENSE), read from the
// project folder where the tests run. Any other name gets 404.
// start() listens on a free port and points the program at it (system property diary.endpoint.fonts,
// read by DownloadableFont in place of https://assets.example/font when it is first used).
package servers.fonts

import com.sun.net.httpserver.HttpExchange
import java.io.File
import servers.LoopbackServer
import servers.reply

object FontServer : LoopbackServer("diary.endpoint.fonts") {

    private val NAMES = setOf("NotoNaskhArabic-VariableFont_wght.ttf", "arial-unicode-ms.ttf")
    private val font = File("stubs/servers/fonts/DejaVuSansMono.ttf")

    override fun handle(ex: HttpExchange) {
        val name = ex.requestURI.path.removePrefix("/")
        val found = ex.requestMethod == "GET" && name in NAMES
        if (found) ex.reply(200, "font/ttf", font.readBytes()) else ex.reply(404, "no font $name", "text/plain")
    }
}
