/*
 * Drives code generation for all screens. generateMapping runs the per-screen event mapper for
 * each entry of directories, then writes a render-data mapping and screen-name constants, each in
 * both Kotlin and Dart. Each generator opens its Kotlin and Dart streams, writes a header, appends
 * one entry per input, writes a footer and closes both streams.
 */
package org.welvitra.diary.appcore.script.communication

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.welvitra.diary.appcore.extensionFunction.splitToElements
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

class FlutterMappingScript {



    private fun generateRenderDataToMap() {
        val files = File("/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/app/src/main/kotlin/app/ixbetro/ixbetro/communication/renderData").listFiles()

        val renderDataToMap = File("/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/app/src/main/kotlin/app/ixbetro/ixbetro/generated/renderDataToMap.kt")
        val fos = FileOutputStream(renderDataToMap)
        val renderDataDart = File("/Users/devuser/Documents/githubProject/IxbeTro/journal_it/lib/communication/renderData.dart")
        val dos = FileOutputStream(renderDataDart)
        fos.write("""package app.ixbetro.ixbetro.generated
import app.ixbetro.ixbetro.communication.renderData.*
""".toByteArray())

        println("just a test hihi")
        files
                .toList()
                .toIterableObservable()
                .subscribe {
                    // A source file containing the text "sealed class" anywhere is treated as a
                    // sealed hierarchy, and every other file as a data class. Both kinds append to
                    // the same two open streams.
                    if (it.readText().contains("sealed class")) RenderDataSealClass(it).generateMapper(fos, dos)
                    else RenderDataDataClass(it).generateMapper(fos, dos)
                }
        fos.close()
        dos.close()
    }

    private fun generateScreenTypes() {
        val screens = File("/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/app/src/main/kotlin/app/ixbetro/ixbetro/generated/Screens.kt")
        val fos = FileOutputStream(screens)
        val dosScreenTypes = File("/Users/devuser/Documents/githubProject/IxbeTro/journal_it/lib/communication/screenTypes.dart")
        val dos = FileOutputStream(dosScreenTypes)

        fos.writeString("""package app.ixbetro.ixbetro.generated

object Screens {
""")

        dos.writeString("""class Screens{
""")

        directories.forEach {
            // The constant name is the last path segment, and its value is that name with a
            // capital first letter: "a/b/habit" gives habit = "Habit".
            val screenName = it.splitToElements("/").last()
            fos.writeString("""    const val $screenName = "${screenName.capitalize()}"
""")
            dos.writeString("""  static const String $screenName = "${screenName.capitalize()}";
""")
        }
        fos.writeString("""}""")
        dos.writeString("""}""")
        fos.close()
        dos.close()
    }
    /**
     * Prints one Dart static icon accessor for each file name containing ".png", with the ".png"
     * suffix removed. Nothing is written to disk.
     */
    private fun getIconsText() {
        val iconsDir = File("/Users/devuser/Documents/githubProject/IxbeTro/journal_it/icons")
        val files = iconsDir.listFiles()!!
        val text = StringBuilder().append("Icons list = \n")
        val icons = files.map { it.name }.filter { it.contains(".png")}.map { it.removeSuffix(".png") }.map {
            "\n  static Widget $it(BuildContext context, {Color color, double size}) => _getIconFromAsset(context, \"$it\", color: color, size: size);\n"
        }.joinToString("")
        text.append(icons)
        println(text.toString())
    }

    @Throws(IOException::class)
    fun generateMapping() {
        // The event mappers run first, so an IOException from any screen stops the remaining
        // screens and both later generators.
        directories.forEach {
            FlutterEventMapper(it).map()
        }

        generateRenderDataToMap()

        generateScreenTypes()
    }
}
