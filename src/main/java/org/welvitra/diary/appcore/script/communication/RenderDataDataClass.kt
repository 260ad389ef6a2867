/*
 * Reads a Kotlin data class source file and generates two mappers from it: a Kotlin toMap
 * extension and a Dart class with a function that builds it from a map. generateMapper collects
 * every line containing "val " into an RDClass. It then writes the Kotlin mapping before the Dart
 * code, both to streams the caller supplies. The class name comes from the file name without its
 * extension.
 */
package org.welvitra.diary.appcore.script.communication

import java.io.File
import java.io.FileOutputStream

import org.welvitra.diary.appcore.extensionFunction.joinElements
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

class RenderDataDataClass(val file: File) {

    fun generateMapper(kotlinOut: FileOutputStream, dartOut: FileOutputStream) {
        val fileName = file.nameWithoutExtension
        // Only the header is written here; writeToKotlinFile appends the entries and the closing
        // parenthesis, so both must run for valid output.
        kotlinOut.write("\nfun ${fileName}.toMap(): Map<String, Any?> =\n        mapOf(\n".toByteArray())

        val rdc = RDClass(className = fileName)

        println("processRDDataClass $fileName")

        with(file.readLines().toIterableObservable()) {
            filter {
                it.contains("val ")
            }.doOnNext {
                println("processRDDataClass line with val: $it")
            }.subscribe { line ->
                // Name sits between "val " and ":", type between ": " and " =" (or the line end)
                rdc.properties.add(Property(
                        name = line.substring(line.indexOf("val") + 4, line.indexOf(":")),
                        type = ArgumentType.parse(line.substring(line.indexOf(":") + 2,
                                (line.indexOf("=") - 1).takeIf { it >= 0 } ?: line.length).replace(",", ""))!!
                ))
            }
        }
        writeToKotlinFile(rdc, kotlinOut)
        writeToDartFile(dartOut, rdc)
    }

    private fun writeToDartFile(dartOut: FileOutputStream, rdc: RDClass) {
        with (rdc) {
            // The replace drops the empty braces a class without properties would produce, turning
            // "  Foo({});" into "  Foo();".
            val classHeadText = ("class $className{\n" +
                    "  $className({${properties.map { "this.${it.name}" }.joinElements(", ")}});\n")
                            .replace("{}", "")
            dartOut.write(classHeadText.toByteArray())
            properties.forEach {
                val line = "  ${it.type.dartType} ${it.name};\n"
                dartOut.write(line.toByteArray())
            }

            dartOut.write("}\n\n".toByteArray())

            // Emits a top-level function to<ClassName>(Map map) that returns null for a null map
            // and otherwise builds the object from each key through its type's conversion text.
            dartOut.write("$className to$className(Map map) {\n  if(map == null) {\n    return null;\n  }\n  return $className(\n".toByteArray())
            properties.forEach {
                val suffix = if (properties.indexOf(it) == properties.size - 1) "" else ","
                val line = "      ${it.name}: ${it.type.dartGetTextToConvertToObjectFromMap(it.name)}$suffix\n"
                dartOut.write(line.toByteArray())
            }

            dartOut.write("  );\n}\n\n".toByteArray())
        }
    }

    private fun writeToKotlinFile(rdc: RDClass, kotlinOut: FileOutputStream) {
        rdc.properties.forEach {
            val suffix = if (rdc.properties.indexOf(it) == rdc.properties.size - 1) "" else ","
            val line = "                \"${it.name}\" to ${it.name}${it.type.kotlinTextToConvertObjectToChannelSupportType()}$suffix\n"
            kotlinOut.write(line.toByteArray())
        }
        // Closes the mapOf( opened in generateMapper; no newline follows, so later output
        // continues on the same line.
        kotlinOut.write("        )".toByteArray())
    }
}
