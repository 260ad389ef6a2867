/*
 * Generates, for one screen directory, a Kotlin helper that maps a UI event name to the screen's
 * event object, and a Dart file with one matching event class per event. It reads the screen's
 * event source file and writes a header to both outputs. It then streams the file's lines through
 * filters and a parser, appending one Kotlin `when` branch and one Dart class for each accepted
 * event. Finally it writes the Kotlin footer and closes both outputs.
 */
package org.welvitra.diary.appcore.script.communication

import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.welvitra.diary.appcore.extensionFunction.joinElements
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

class FlutterEventMapper(val directory: String) {
    @Throws(IOException::class)
    fun map() {
        // The title is the last path segment, with its first letter capitalized and every "New"
        // removed: "screens/newHabit" gives "NewHabit", then "Habit". With no "/", lastIndexOf
        // returns -1, so the whole string is used.
        val title = directory.substring(directory.lastIndexOf("/") + 1, directory.length).capitalize().replace("New", "")
        val eventFile = File(directory, "${title}Event.kt")
        val mappingFile = File("/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/app/src/main/kotlin/app/ixbetro/ixbetro/generated/${title}Strings.kt")
        val dartMappingFile = File("/Users/devuser/Documents/githubProject/IxbeTro/journal_it/lib/screen/${title.decapitalize()}/${title}Event.dart")
        val eventFirstLine = eventFile.readLines().first()
        val fos = FileOutputStream(mappingFile)
        // The Dart output goes in a per-screen folder, which may not exist yet.
        if (!dartMappingFile.parentFile.exists()) dartMappingFile.parentFile.mkdirs()
        val dos = FileOutputStream(dartMappingFile)
        // The generated file reuses the event file's first line, normally its package line. An
        // empty event file throws when it is read, before any output file is opened.
        fos.write("""${eventFirstLine}

import org.welvitra.diary.core.presentation.communication.UIEvent
import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.*
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.entity.*
import org.welvitra.diary.appcore.entity.habit.*
import org.welvitra.diary.appcore.entity.feel.*
import org.welvitra.diary.appcore.entity.support.*
import org.welvitra.diary.appcore.entity.todo.*
import app.ixbetro.ixbetro.communication.renderData.*
import org.welvitra.diary.appcore.entity.support.EntityModel
object ${title}StringsHelper {
    fun toEvent(uiEvent: UIEvent): ${title}Event {
        return when (uiEvent.eventName) {
""".toByteArray())
        dos.writeString("""import 'package:journal_it/communication/eventDataMapping.dart';
import 'package:journal_it/uiComponent/Event.dart';

""")
        println("generateEventMapperForScreen $directory")
        eventFile
                .readLines()
                .toIterableObservable()
                .filter {
                    // Keeps only declarations whose line ends in a call to the screen's base event
                    // constructor, and skips those marked @Excluded at the start of the same line.
                    it.endsWith("${title}Event()") && !it.startsWith("@Excluded")
                }
                .map {
                    // Parse may yield null, and wrapping the result lets the next filter drop
                    // unparsed lines along with events flagged as having an excluded argument.
                    EventData.parse(it).toOptional()
                }
                .filter {
                    it is Some && !it.value.containExcludedArgument
                }
                .map {
                    // This cannot throw, because the previous filter passed only Some values.
                    it.toNullable()!!
                }
                .subscribe {
                    println("generateEventMapperForScreen eventData: $it")
                    fos.write(
                            """            "${it.name}" -> ${it.name}${it.toObjectCreationParamsString()}
""".toByteArray())
                    // Each Dart class has a constructor that takes this.key for each param, typed
                    // fields and toMap. With params a and b, index 0 gets a trailing comma and
                    // index 1 none. Null params give empty constructor parentheses and an empty
                    // params map.
                    dos.writeString(
                            """class ${it.name} extends Event{
  ${it.name}(${it.params.orEmpty().map {
                        "this.${it.key}"
                    }.joinElements(", ")});
${(it.params?.map {
                        "  ${it.value.dartEventsArgumentType} ${it.key};\n"
                    } ?: emptyList()).joinElements("")}
  Map toMap() {
   return {
      "eventName": "${it.name}",
      "params": {
${(it.params?.toList()?.mapIndexed {i, pair ->
                        val size = it.params!!.size
                        "        \"${pair.first}\": ${pair.first}${pair.second.dartGetTextToConvertToMap()}${if (i == size -1) "" else ","}\n"
                    } ?: emptyList()).joinElements("")}      }
    };  }
}

""")
                }
        // Unknown event names fall back to the plain base event. The braces then close the when,
        // the function and the object opened in the header.
        fos.write("""            else -> ${title}Event()
        }
    }
}
""".toByteArray())
        fos.close()
        dos.close()
    }
}
