/*
 * Describes the Kotlin type of a function argument and produces code snippets, as strings, that
 * convert the argument between its Kotlin or Dart object form and the map or list form sent across
 * the channel between the two sides. The companion parse turns a raw Kotlin type string into one
 * of the subclasses. It recurses into the element types of lists, sets, maps and generic types.
 * Collection and generic subclasses build their own type names and snippets from their element
 * types' names and snippets, so a nested type yields a nested expression.
 */
package org.welvitra.diary.appcore.script.communication

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.all

/**
 * isNullable controls the ? placed in every generated cast and safe call; isExcluded records
 * whether the raw string matched the companion's excluded set.
 */
sealed class ArgumentType(val isNullable: Boolean, val isExcluded: Boolean) {

    abstract val kotlinType: String // for actual function, interface, class. As well at place to convert back and from Map
    abstract val dartType: String // for converted object, get from map
    abstract val dartEventsArgumentType: String // for event channel

    /**
     * Returns a suffix appended to a Dart expression to turn the object into its channel form; an
     * empty string means the value is sent as it is.
     */
    abstract fun dartGetTextToConvertToMap(): String
    /**
     * Returns a Dart expression that reads the key argumentName from a variable named map and
     * rebuilds the object.
     */
    abstract fun dartGetTextToConvertToObjectFromMap(argumentName: String): String
    abstract fun kotlinGetTextToConvertMapToObject(dataText: String): String /// dataText to cast to the type
    abstract fun kotlinTextToConvertObjectToChannelSupportType(): String /// natural object to save, pass to flutter

    /**
     * For example, with isNullable true, Primitive Int gives "d as Int?".
     */
    val questionOr: String get() = if (isNullable) "?" else ""

    /**
     * Covers types the channel carries natively. Only casts are generated, and the Dart map value
     * is used without conversion.
     */
    class Primitive(override val kotlinType: String, isNullable: Boolean, isExcluded: Boolean): ArgumentType(isNullable, isExcluded) {

        override fun dartGetTextToConvertToMap() = ""

        override fun dartGetTextToConvertToObjectFromMap(argumentName: String) = "map[\"$argumentName\"]"

        /**
         * Looked up on each access. A kotlinType not in primitives throws here, but parse builds
         * Primitive only for keys of that map.
         */
        override val dartType get() = primitives[kotlinType] ?: throw IllegalArgumentException("Primitive type not correct: $kotlinType")

        override val dartEventsArgumentType: String
            get() = dartType

        /**
         * Long is read through Number so that any numeric value converts. For example, dataText
         * "d" with isNullable true gives "(d as Number?)?.toLong()", while other types are cast
         * directly, as in "d as Int".
         */
        override fun kotlinGetTextToConvertMapToObject(dataText: String): String {
            return when (kotlinType) {
                "Long" -> "($dataText as Number$questionOr)$questionOr.toLong()"
                else -> "$dataText as $kotlinType$questionOr"
            }
        }

        override fun kotlinTextToConvertObjectToChannelSupportType(): String = ""
    }

    /**
     * The Kotlin side rebuilds every entity through the single MapToObject.toEntity and casts the
     * result back to kotlinType. The Dart name is the Kotlin name unchanged.
     */
    class Entity(override val kotlinType: String, isNullable: Boolean, isExcluded: Boolean): ArgumentType(isNullable, isExcluded) {

        override val dartType = kotlinType

        override fun dartGetTextToConvertToMap() = "?.toMap()"

        override fun dartGetTextToConvertToObjectFromMap(argumentName: String) = "to$dartType(map[\"$argumentName\"])"

        /**
         * The map cast and let always tolerate null, and only the final cast adds ?. So a
         * non-nullable entity given null data fails at that last cast.
         */
        override fun kotlinGetTextToConvertMapToObject(dataText: String) = "($dataText as Map<String, Any?>?)?.let{ MapToObject.toEntity(it) } as $kotlinType$questionOr"

        override fun kotlinTextToConvertObjectToChannelSupportType() = "$questionOr.toMap()"

        /**
         * All entities share one event-channel type name, whatever their kotlinType.
         */
        override val dartEventsArgumentType = "Entity"
    }

    /**
     * Fallback for any type that is not a primitive, entity, collection or generic. Conversions go
     * through a MapToObject function named after the type with its dots removed.
     */
    class Normal(override val kotlinType: String, isNullable: Boolean, isExcluded: Boolean): ArgumentType(isNullable, isExcluded) {

        override fun dartGetTextToConvertToMap() = "?.toMap()"

        override fun dartGetTextToConvertToObjectFromMap(argumentName: String) = "to$dartType(map[\"$argumentName\"])"

        /**
         * Nested names are flattened. For example, "DiffUtil.DiffResult" becomes
         * "DiffUtilDiffResult".
         */
        override val dartType get() = kotlinType.replace(".", "")

        /**
         * DateTime and Color are renamed only for the event channel; dartType itself keeps the
         * plain name.
         */
        override val dartEventsArgumentType get() =
            when (dartType) {
                "DateTime" -> "MyDateTime"
                "Color" -> "MyColor"
                else -> dartType
            }

        val koltinTypeWithoutDot get() = kotlinType.replace(".", "")

        /**
         * For example, kotlinType "A.B" with dataText "d" gives "MapToObject.toAB(d as Map<String,
         * Any?>)". The nullable form uses let, so null data yields null.
         */
        override fun kotlinGetTextToConvertMapToObject(dataText: String): String {
            return if (isNullable) {
                "($dataText as Map<String, Any?>?)?.let { MapToObject.to$koltinTypeWithoutDot(it) }"
            } else {
                "MapToObject.to$koltinTypeWithoutDot($dataText as Map<String, Any?>)"
            }
        }

        override fun kotlinTextToConvertObjectToChannelSupportType(): String = "$questionOr.toMap()"
    }

    /**
     * A generic with one type argument, such as Foo<Bar>. kotlinType holds only the outer name,
     * and geneticType holds the parsed argument.
     */
    class WithGenetic(override val kotlinType:String, val geneticType: ArgumentType, val isGeneticOut: Boolean, isNullable: Boolean, isExcluded: Boolean): ArgumentType(isNullable, isExcluded) {

        /**
         * For example, kotlinType "Foo" with a Primitive Int argument gives "Foo<int>".
         */
        override val dartType = "$kotlinType<${geneticType.dartType}>"

        override val dartEventsArgumentType: String
            get() = kotlinType

        override fun dartGetTextToConvertToMap() = "?.toMap()"

        override fun dartGetTextToConvertToObjectFromMap(argumentName: String) = "to$dartType(map[\"$argumentName\"])"

        /**
         * The outer type's MapToObject function receives the map, and its result is cast to the
         * full generic type, for example "MapToObject.toFoo(d as Map<String, Any?>) as Foo<Int>".
         */
        override fun kotlinGetTextToConvertMapToObject(dataText: String) = "MapToObject.to$kotlinType($dataText as Map<String, Any?>$questionOr) as $kotlinType<${geneticType.kotlinType}>"

        override fun kotlinTextToConvertObjectToChannelSupportType() = "$questionOr.toMap()"

    }

    /**
     * Lists of primitives cross the channel as they are; lists of anything else become lists of
     * maps, converted item by item.
     */
    class List(val listOf: ArgumentType, isNullable: Boolean, isExcluded: Boolean): ArgumentType(isNullable, isExcluded) {

        override val kotlinType = "List<${listOf.kotlinType}>"

        override val dartType = "List<${listOf.dartType}>"

        override val dartEventsArgumentType = "List<${listOf.dartEventsArgumentType}>"

        override fun dartGetTextToConvertToMap(): String {
            val typeToConvert = listOf
            return when {
                // Primitive items are already channel values, so the list needs no suffix.
                typeToConvert is Primitive -> ""
                else -> ".map((item) => item.toMap()).toList(growable: false)"
            }
        }

        override fun dartGetTextToConvertToObjectFromMap(argumentName: String): String {
            // Primitive items are cast to the Dart element type; other items are passed to the
            // element's to<Type> function.
            return when (listOf) {
                is Primitive -> {
                    "((map[\"$argumentName\"] as List<dynamic>)?.map((t) {return t as ${listOf.dartType};})?.toList(growable: false))"
                }
                else -> {
                    "(map[\"$argumentName\"] as List<dynamic>)?.map((map) => to${listOf.dartType}(map))?.toList(growable: false)"
                }
            }
        }

        /**
         * Non-primitive items use the element's own snippet with "it" as data. For example, a list
         * of entity Foo gives "(d as List<Map<String, Any?>>).map { (it as Map<String,
         * Any?>?)?.let{ MapToObject.toEntity(it) } as Foo }".
         */
        override fun kotlinGetTextToConvertMapToObject(dataText: String): String {
            return when (listOf) {
                is Primitive -> {
                    "($dataText as List<${listOf.kotlinType}>$questionOr)"
                }
                else -> {
                    "($dataText as List<Map<String, Any?>>$questionOr)$questionOr.map { ${listOf.kotlinGetTextToConvertMapToObject("it")} }"
                }
            }
        }

        override fun kotlinTextToConvertObjectToChannelSupportType(): String {
            // Mirrors dartGetTextToConvertToMap on the Kotlin side: primitive items stay as they
            // are, and other items are mapped through toMap.
            return if (listOf is Primitive) "" else "$questionOr.map{ it.toMap() }"
        }
    }

    /**
     * Sets cross the channel as lists. Each direction converts to a list before sending and back
     * to a set after receiving.
     */
    class Set(val setOf: ArgumentType, isNullable: Boolean, isExcluded: Boolean): ArgumentType(isNullable, isExcluded) {

        override val kotlinType = "Set<${setOf.kotlinType}>"

        override val dartType = "Set<${setOf.dartType}>"

        override val dartEventsArgumentType: String
            get() = "Set<${setOf.dartEventsArgumentType}>"

        override fun dartGetTextToConvertToMap(): String {
            val typeToConvert = setOf
            return when {
                // Even primitive sets need .toList(), because the channel form is a list.
                typeToConvert is Primitive -> ".toList()"
                else -> ".map((item) => item.toMap()).toList(growable: false)"
            }
        }

        override fun dartGetTextToConvertToObjectFromMap(argumentName: String): String {
            return when (setOf) {
                is Primitive -> {
                    "((map[\"$argumentName\"] as List<dynamic>)?.map((t) {return t as ${setOf.dartType};})?.toSet())"
                }
                else -> {
                    "(map[\"$argumentName\"] as List<dynamic>)?.map((map) => to${setOf.dartType}(map))?.toSet()"
                }
            }
        }

        /**
         * For example, Set<Int> with dataText "d" gives "(d as List<Int>)?.toSet()".
         */
        override fun kotlinGetTextToConvertMapToObject(dataText: String): String {
            return when (setOf) {
                is Primitive -> {
                    "($dataText as List<${setOf.kotlinType}>$questionOr)?.toSet()"
                }
                else -> {
                    "($dataText as List<Map<String, Any?>>$questionOr)$questionOr.map { ${setOf.kotlinGetTextToConvertMapToObject("it")} }$questionOr.toSet()"
                }
            }
        }

        override fun kotlinTextToConvertObjectToChannelSupportType(): String {
            return if (setOf is Primitive) "$questionOr.toList()" else "$questionOr.map{ it.toMap() }"
        }
    }

    /**
     * Keys and values are converted independently, each by its own ArgumentType.
     */
    class Map(val keyType: ArgumentType, val valueType: ArgumentType, isNullable: Boolean, isExcluded: Boolean): ArgumentType(isNullable, isExcluded) {

        override val kotlinType: String = "Map<${keyType.kotlinType}, ${valueType.kotlinType}>"

        override val dartType: String = "Map<${keyType.dartType}, ${valueType.dartType}>"

        override val dartEventsArgumentType: String = dartType

        override fun dartGetTextToConvertToMap(): String {
            // Rebuilds the Dart map with each key and value given its element's to-map suffix.
            // Primitive keys or values get an empty suffix.
            return ".map((t1, t2) => MapEntry(t1${keyType.dartGetTextToConvertToMap()}, t2${valueType.dartGetTextToConvertToMap()}))"
        }

        override fun dartGetTextToConvertToObjectFromMap(argumentName: String): String {
            // Primitive keys or values are cast to their Dart type; others go through to<Type>.
            return "(map[\"$argumentName\"] as Map)" +
                    ".map((k, v) => MapEntry(${if (keyType is Primitive) "k as ${keyType.dartType}" else "to${keyType.dartType}(k)"}, ${if (valueType is Primitive) "v as ${valueType.dartType}" else "to${valueType.dartType}(v)"}))"

        }

        /**
         * Rewrites keys first and then values, applying each element's snippet to it.key or
         * it.value.
         */
        override fun kotlinGetTextToConvertMapToObject(dataText: String): String {
            return "($dataText as Map<Any, Any?>$questionOr)$questionOr" +
                    ".mapKeys { ${keyType.kotlinGetTextToConvertMapToObject("it.key")} }" +
                    "$questionOr.mapValues {${valueType.kotlinGetTextToConvertMapToObject("it.value")} }"
        }

        /**
         * The outgoing direction leaves primitive keys and values as they are and calls toMap on
         * the others.
         */
        override fun kotlinTextToConvertObjectToChannelSupportType(): String {
            return "$questionOr.mapKeys { ${if (keyType is Primitive) "it.key" else "it.key.toMap()"} }" +
                    "$questionOr.mapValues { ${if (valueType is Primitive) "it.value" else "it.value.toMap()"} }"
        }
    }

    companion object {
        /**
         * Matched against the whole raw string, including any ?, so each nullable variant must be
         * listed separately.
         */
        private val excludedTypes = setOf("NewItemInfo",
                "NewItemInfo?",
                "GetPassphraseAndSetupEncryption",
                "GetPassphraseAndSetupEncryption?",
                "NewItemInfo",
                "NewItemInfo?",
                "DiffUtil.DiffResult?",
                "Any?",
                "QuerySpec",
                "SyncDetail")
        /**
         * Maps Kotlin names to Dart names. Int and Long both become int, and Id becomes String.
         */
        private val primitives = mapOf("Boolean" to "bool", "Int" to "int", "Long" to "int", "Double" to "double", "String" to "String", "Id" to "String")
        /**
         * Entity names are the simple class names of EntityModel.all with Model removed, plus the
         * fixed names listed here. parse treats all of them as entities.
         */
        private val entities = EntityModel.all.map { it.javaClass.simpleName.replace("Model", "") } + listOf("Entity", "DetailItem",
                "HasEntry", "EntryContainer", "EntriesContainer",
                "HasProgress", "ProgressContainer", "ProgressesContainer",
                "TagsContainer", "CategoriesContainer",
                "HasActivity", "ActivityContainer", "ActivitiesContainer",
                "PeopleContainer",
                "HasPhoto", "PhotoContainer", "PhotosContainer",
                "HasNoteItem", "NoteItemContainer", "NoteItemsContainer", "HasNote", "NoteContainer", "TodoSectionContainer", "TemplateContainer",
                "HasTodo", "TodoContainer", "TodosContainer", "HasHabit", "HabitContainer",
                "HasPlace", "PlaceContainer", "PlacesContainer",
                "HabitRecordContainer",
                "HasLatLgn",
                "HasSwatches",
                "HasCover",
                "HasDescription",
                "HasVisibility",
                "Orderable",
                "HasText",
                "HasMood",
                "Archivable",
                "Commentable"
                )

        /**
         * Branch order sets precedence. Any string containing List<, Set< or Map< is taken as that
         * collection before the primitive, entity and generic checks, and anything left over
         * becomes Normal.
         */
        fun parse(rawType: String): ArgumentType? {
            val isExcluded = rawType in excludedTypes
            return when {
                // The element type is parsed recursively from the text between the angle brackets.
                // The collection counts as nullable when >? appears anywhere in the raw string.
                rawType.contains("List<") -> {
                    val itemType = parse(rawType.substringBetween('<', '>'))
                    itemType?.let { List(itemType, isNullable = rawType.contains(">?"), isExcluded = isExcluded) }
                }
                rawType.contains("Set<") -> {
                    val itemType = parse(rawType.substringBetween('<', '>'))
                    itemType?.let { Set(itemType, isNullable = rawType.contains(">?"), isExcluded = isExcluded) }
                }
                rawType.contains("Map<") -> {
                    // Dots are removed and the inner text is split on spaces. The first two parts
                    // are parsed as key and value, and !! throws if either is null.
                    val keyValueType = rawType.substringBetween('<', '>').replace(".", "").split(" ").map { parse(it) }
                    keyValueType.let { Map(it.first()!!, it[1]!!, isNullable = rawType.contains(">?"), isExcluded = isExcluded) }
                }
                // The ? is stripped from the name and kept as the nullability flag. For example,
                // "Long?" gives Primitive("Long") with isNullable true.
                rawType.replace("?", "") in primitives.keys -> Primitive(rawType.replace("?", ""), isNullable = rawType.contains("?"), isExcluded = isExcluded)
                rawType.replace("?", "") in entities -> Entity(rawType.replace("?", ""), isNullable = rawType.contains("?"), isExcluded = isExcluded)
                // Before parsing the argument, other generics drop out and spaces from it.
                // isGeneticOut records an out projection, and the type is nullable only when the
                // string ends in >?.
                rawType.contains('<') && rawType.contains('>') -> {
                    WithGenetic(rawType.substringBefore('<'),
                            geneticType = parse(rawType.substringBetween('<', '>').replace("out", "").replace(" ", ""))!!,
                            isGeneticOut = rawType.contains("out "),
                            isNullable = rawType.endsWith(">?"),
                            isExcluded = isExcluded)
                }
                else -> Normal(rawType.replace("?",""), isNullable = rawType.contains("?"), isExcluded = isExcluded)
            }
        }
    }
}
