/*
 * Reads an original and a new icon name from standard input and scans a fixed relative icons
 * folder for matching files. Each match whose name ends in a known scale suffix is copied to that
 * scale's folder and then deleted. Matches without a known suffix are left untouched.
 */
package org.welvitra.diary.core.script

import common.name_
import java.io.File
import org.welvitra.diary.core.extensionFunction.loge
import utils.appendPath

// Moves the icons matching the entered name into their scale folders under the new name
fun main() {
    println("Enterr original icon name, new_name:")
    val enter = readLine()
    // The input must look like "old, new" with a comma and a space. Otherwise names[1] throws, and
    // end of input fails on the !!.
    val names = enter!!.split(", ")
    val originalName = names[0]
    val newName = names[1]
    loge { " main names entered: $originalName, $newName" }
    val uiImages = File("../ui/journal_it/icons")
    // listFiles returns null when the folder is missing, so the !! throws there.
    val files = uiImages.listFiles()!!.filter { it.name_.contains(originalName) }
    files.forEach {
        val name = it.name
        // For example, a name ending in 2x.png goes under the parent's 2.0x folder, and a 1x.png
        // file stays in the icons folder itself.
        val segments: File? = when {
            name.endsWith("1x.png") -> it.parentFile
            name.endsWith("1_5x.png") -> it.parentFile.appendPath("1.5x")
            name.endsWith("2x.png") -> it.parentFile.appendPath("2.0x")
            name.endsWith("3x.png") -> it.parentFile.appendPath("3.0x")
            name.endsWith("4x.png") -> it.parentFile.appendPath("4.0x")
            else -> null
        }
        if (segments!= null) {
            val destination = segments.appendPath("$newName.png")
            // copyTo does not overwrite, so an existing destination throws before the source is
            // deleted.
            it.copyTo(destination)
            delete(it)
        }

    }
}

private fun delete(file: File) {
    file.delete()
    loge { " main: ${file.name}" }
}

private fun String.noSpace() = replace(" ", "_")
