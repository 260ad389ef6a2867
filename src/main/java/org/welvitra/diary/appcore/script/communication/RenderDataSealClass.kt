/*
 * Reads a Kotlin source file that declares a sealed class hierarchy and parses it line by line
 * into RDClass models. From those models it writes Kotlin toMap() extension functions and matching
 * Dart classes with map-to-object converters. generateMapper fills two lists: the sealed parents,
 * starting with a root named after the file, and the data classes and objects. It then passes both
 * lists to the private Dart writers. Both sides key an object by its Kotlin class name under
 * "class" and its fields under "data", so the Dart switch cases must match the Kotlin simple
 * names. The output streams are written but not closed here.
 */
package org.welvitra.diary.appcore.script.communication

import java.io.File
import java.io.FileOutputStream
import org.welvitra.diary.appcore.extensionFunction.joinElements
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

class RenderDataSealClass(val file: File) {
    /**
     * Each child needs parentSealedClass set, or the !! throws. Replacing "{}" turns an empty
     * parameter list such as Foo({}) into Foo(). clazz takes the Kotlin className so that it
     * equals the "class" value the Kotlin toMap writes.
     */
    private fun dartGenerateChildren(list: List<RDClass>, dartOut: FileOutputStream) {
        list.forEach { rdc ->
            val string = ("class ${rdc.dartClassName} extends ${rdc.parentSealedClass?.className}{\n" +
                    "  ${rdc.dartClassName}({${rdc.properties.map { "this." + it.name }.joinElements(", ")}}): super(${rdc.parentSealedClass!!.allPropertiesIncludedFromParent.map { it.name }.joinElements(", ")});\n" +
                    "  @override\n" +
                    "  String clazz = \"${rdc.className}\";\n")
                    .replace("{}", "")
            dartOut.write(string.toByteArray())

            rdc.properties.forEach { property ->
                val propertyString = "  ${property.type.dartType} ${property.name};\n"
                dartOut.write(propertyString.toByteArray())
            }
            dartOut.write("}\n\n".toByteArray())
        }
    }

    private fun dartGenerateParents(parents: List<RDClass>, dartOut: FileOutputStream) {
        parents.forEach {rdc ->
            val className = rdc.className
            // Each sealed parent becomes an abstract Dart class. Its constructor takes every
            // property, inherited ones included, and forwards the parent's own properties to super
            // when it has a parent.
            val string = "abstract class $className${if (rdc.hasParent) " extends ${rdc.parentSealedClass!!.className}" else ""}{\n" +
                    "$className(${rdc.allPropertiesIncludedFromParent.map { "this.${it.name}" }.joinElements(", ") })${if (rdc.hasParent) ": super(${rdc.parentSealedClass!!.properties.map { it.name }.joinElements(",")})" else ""};\n" +
                    "String clazz;\n"
            dartOut.write(string.toByteArray())

            rdc.allPropertiesIncludedFromParent.forEach {
                val propertyString = "  ${it.type.dartType} ${it.name};\n"
                dartOut.writeString(propertyString)
            }
            dartOut.writeString("}\n\n")
        }
    }

    private fun dartMapToObjectForChildren(rdClasses: List<RDClass>, dartOut: FileOutputStream) {
        rdClasses.forEach { rdc ->
            val string = "${rdc.dartClassName} to${rdc.dartClassName}(Map map) {\n" +
                    "  if(map == null) {\n" +
                    "    return null;\n" +
                    "  }\n" +
                    "  return ${rdc.dartClassName}(\n"
            dartOut.write(string.toByteArray())
            rdc.properties.forEach { property ->
                val isLast = rdc.properties.indexOf(property) == rdc.properties.size - 1
                val getText = "      ${property.name}: ${property.type.dartGetTextToConvertToObjectFromMap(property.name)}${if(isLast) "" else ","}\n"
                dartOut.write(getText.toByteArray())
            }
            dartOut.write(("  );\n" +
                    "}\n\n").toByteArray())
        }
    }

    private fun dartMapToObjectForParents(allSealedClasses: List<RDClass>, dartOut: FileOutputStream, rdClasses: List<RDClass>) {
        allSealedClasses.forEach { rdc ->
            val string = "${rdc.className} to${rdc.className}(Map map) {\n" +
                    "  if(map == null) {\n" +
                    "    return null;\n" +
                    "  }\n" +
                    "  Map data = map[\"data\"];\n" +
                    "  ${rdc.className} ${rdc.className.decapitalize()};\n" +
                    "  switch (map[\"class\"]) {\n"
            dartOut.write(string.toByteArray())

            // There is one case per class for which isChildOf(rdc) holds, and each case delegates
            // the "data" payload to that class's converter.
            rdClasses.filter { it.isChildOf(rdc) }.forEach { childOfThis ->
                val string1 = "    case \"${childOfThis.className}\":\n" +
                        "      ${rdc.className.decapitalize()} = to${childOfThis.dartClassName}(data);\n" +
                        "      break;\n"
                dartOut.write(string1.toByteArray())
            }

            dartOut.write(("  };\n" +
                    "  return ${rdc.className.decapitalize()};\n" +
                    "}\n\n").toByteArray())
        }
    }

    fun generateMapper(kotlinOut: FileOutputStream, dartOut: FileOutputStream) {
        // The root is named after the input file and stays list's first element, so every nested
        // sealed parent hangs off it.
        val rdc = RDClass(file.nameWithoutExtension)
        val list = mutableListOf(rdc)

        // scan threads one mutable list through every line and returns that same list, so
        // lastOrError yields the filled list. Only the first matching branch acts on a line, so
        // "data class" must come before "val", and "abstract val" before plain "val".
        val rdClasses: List<RDClass> = file.readLines().toIterableObservable()
                .scan(ArrayList(), { new: MutableList<RDClass>, line ->
                    when {
                        //parent
                        line.contains("sealed class") && line.contains("()") && line.contains(":") -> {
                            // This skips 13 characters, the length of "sealed class ", so the
                            // declaration must start at the first column.
                            val name = line.substring(13, line.indexOf(":")).trim()
                            list.add(RDClass(name, parentSealedClass = list.first()))
                        }
                        //child
                        line.contains("data class") -> {
                            val name = line.substring(line.indexOf("class ") + 6, line.indexOf("("))
                            new.add(RDClass(name.replace(" ", ""), insideParent = line.startsWith(" ")))
                        }
                        //property, abstract one
                        line.contains("abstract val") -> {
                            // Abstract properties go to the latest sealed parent; for example,
                            // "abstract val id: Int," gives the name id and the type Int.
                            val rdClass = list.last()
                            val propertyName = line.substring(line.indexOf("val") + 4, line.indexOf(":"))
                            val propertyType: String = line.substring(line.indexOf(":") + 2)
                            rdClass.properties.add(Property(propertyName, ArgumentType.parse(propertyType.replace(",", ""))!!))
                        }
                        //property, non abstract one
                        line.contains("val ") -> {
                            // Plain properties go to the latest child, and new.last() throws if no
                            // child has been read yet. Only the first word of the type is kept, so
                            // "val count: Int = 0," yields Int.
                            val rdClass = new.last()
                            val propertyName = line.substring(line.indexOf("val") + 4, line.indexOf(":"))
                            val propertyType = line.substring(line.indexOf(":") + 2)
                            rdClass.properties.add(Property(propertyName, ArgumentType.parse(propertyType.replace(",", "").split(" ").first())!!, isOverride = line.contains("override")))
                        }
                        //object
                        line.contains("object") && line.contains("()") -> {
                            // For example, "object Done : Status()" yields a child named Done with
                            // no properties.
                            val name = line.substring(line.indexOf("object ") + 7, line.indexOf(":"))
                            val rdClass = RDClass(name.replace(" ", ""), insideParent = line.startsWith(" "))
                            new.add(rdClass)
                        }
                        //child extends parent class
                        line.contains(")") && line.contains(":") && line.contains("()") -> {
                            // This handles a line such as ") : Parent()". The last sealed parent
                            // whose name occurs in the line becomes the parent of the newest
                            // child, unless it already has one; names match as substrings.
                            val grandParents = list.count {
                                line.contains(it.className)
                            }
                            if(grandParents > 0) {
                                val son = new.last()
                                if(son.parentSealedClass == null) {
                                    val grandParent = list.last { line.contains(it.className) }
                                    son.parentSealedClass = grandParent
                                }
                            }
                        }
                    }
                    new
                }).lastOrError()
                .map {
                    // Any child still without a parent falls back to the root, which the !! calls
                    // in the Dart writers rely on.
                    it.forEach { eachRDClass ->
                        if(!eachRDClass.hasParent) {
                            eachRDClass.parentSealedClass = rdc
                        }
                    }
                    it
                }
                .blockingGet()

        //write kotlin
        ("\nfun ${rdc.className}.toMap(): Map<String, Any?> =\n" +
                "        mapOf(\n" +
                "                \"class\" to this.javaClass.simpleName,\n" +
                "                \"data\" to when (this) {\n")
                .also { kotlinOut.write(it.toByteArray()) }
        // One when branch is written per child, and each branch calls that child's own toMap.
        rdClasses.forEach { rdClass ->
            "                    is ${rdClass.kotlinClassName} -> this.toMap()\n"
                    .also { kotlinOut.write(it.toByteArray()) }
        }
        ("                }\n" +
                "        )\n")
                .also { kotlinOut.write(it.toByteArray()) }

        rdClasses.forEach { rdClass ->
            ("fun ${rdClass.kotlinClassName}.toMap(): Map<String, Any?> =\n" +
                    "        mapOf(\n")
                    .also { kotlinOut.write(it.toByteArray()) }
            rdClass.write(kotlinOut)
            "        )\n\n"
                    .also { kotlinOut.write(it.toByteArray()) }
        }

        //write dart
        dartGenerateParents(list, dartOut)
        // In the Dart output, abstract parents come before children, and the converter functions
        // come after all the classes.
        dartGenerateChildren(rdClasses, dartOut)
        dartMapToObjectForParents(list, dartOut, rdClasses)
        dartMapToObjectForChildren(rdClasses, dartOut)

    }
}
