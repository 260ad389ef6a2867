// Part of the stand-in for Firebase Realtime Database (firebase-database is not served): the mapping
// between stored values and the callers' model classes.
package com.google.firebase.database.internal

import com.google.firebase.database.DatabaseException
import com.google.firebase.database.Exclude
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.concurrent.ConcurrentHashMap

/**
 * Stored values are String, Long, Double, Boolean, or a HashMap of child key to stored value; a
 * stored map is never empty, and lists are stored as maps keyed "0", "1", ...
 * Model classes are mapped through their public getters/setters (getX, isX, setX name the property
 * "x") and public fields, leaving out those marked @Exclude; reading needs a no-argument constructor.
 */
internal object ClassMapper {

    /** [value] in stored form; null, and maps left without children, store nothing. */
    fun toStored(value: Any?): Any? = when (value) {
        // Any Collection, including a Set, is stored as a map keyed "0", "1", ..., and an array is
        // stored as a List would be; Firebase instead throws a DatabaseException when writing an
        // array or a Collection that is not a List.
        null -> null
        is String, is Boolean -> value
        is Float, is Double -> (value as Number).toDouble()
        is Number -> value.toLong()
        is Enum<*> -> value.name
        is Map<*, *> -> HashMap<String, Any>().apply {
            for ((k, v) in value) {
                val key = k as? String ?: throw DatabaseException("Only String keys are supported in maps, got: $k")
                toStored(v)?.let { put(key, it) }
            }
        }.takeIf { it.isNotEmpty() }
        is Collection<*> -> toStored(value.withIndex().associate { (i, v) -> i.toString() to v })
        is Array<*> -> toStored(value.toList())
        else -> toStored(beanOf(value.javaClass).getters.mapValues { it.value.get(value) })
    }

    /**
     * A stored value as Firebase hands it out: a map whose keys are all indexes 0..n (with fewer than
     * half missing) becomes a List, other maps a HashMap.
     */
    fun toPlain(stored: Any?): Any? {
        if (stored !is Map<*, *>) return stored
        val indexes = stored.keys.map { (it as String).toIntOrNull()?.takeIf { i -> i >= 0 } }
        if (indexes.all { it != null }) {
            val max = indexes.maxOf { it!! }
            if (max < 2 * stored.size) return (0..max).map { toPlain(stored[it.toString()]) }
        }
        return HashMap<String, Any?>().apply { for ((k, v) in stored) put(k as String, toPlain(v)) }
    }

    /** Converts a plain value (see [toPlain]) to [type]. */
    fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        return when (type) {
            is Class<*> -> toClass(value, type)
            is ParameterizedType -> {
                val raw = type.rawType as Class<*>
                when {
                    Map::class.java.isAssignableFrom(raw) -> {
                        val map = value as? Map<*, *> ?: throw mismatch(value, raw)
                        newMap(raw).apply { for ((k, v) in map) put(k, convert(v, type.actualTypeArguments[1])) }
                    }
                    Collection::class.java.isAssignableFrom(raw) -> {
                        val list = value as? List<*> ?: throw mismatch(value, raw)
                        newCollection(raw).apply { for (v in list) add(convert(v, type.actualTypeArguments[0])) }
                    }
                    else -> toClass(value, raw)
                }
            }
            is WildcardType -> convert(value, type.upperBounds[0])
            is TypeVariable<*> -> value
            else -> throw DatabaseException("Can't convert to type $type")
        }
    }

    private fun toClass(value: Any, cls: Class<*>): Any = when {
        cls == String::class.java -> value as? String ?: throw mismatch(value, cls)
        cls == Boolean::class.javaPrimitiveType || cls == Boolean::class.javaObjectType -> value as? Boolean ?: throw mismatch(value, cls)
        cls == Int::class.javaPrimitiveType || cls == Int::class.javaObjectType -> {
            val number = value as? Number ?: throw mismatch(value, cls)
            if (number.toLong() !in Int.MIN_VALUE..Int.MAX_VALUE) throw DatabaseException("Numeric value out of 32-bit integer range: $number")
            number.toInt()
        }
        cls == Long::class.javaPrimitiveType || cls == Long::class.javaObjectType -> (value as? Number ?: throw mismatch(value, cls)).toLong()
        cls == Double::class.javaPrimitiveType || cls == Double::class.javaObjectType -> (value as? Number ?: throw mismatch(value, cls)).toDouble()
        cls == Float::class.javaPrimitiveType || cls == Float::class.javaObjectType -> (value as? Number ?: throw mismatch(value, cls)).toFloat()
        cls == Any::class.java -> value
        cls.isEnum -> cls.enumConstants.firstOrNull { (it as Enum<*>).name == value } ?: throw mismatch(value, cls)
        Map::class.java.isAssignableFrom(cls) -> newMap(cls).apply { putAll(value as? Map<*, *> ?: throw mismatch(value, cls)) }
        Collection::class.java.isAssignableFrom(cls) -> newCollection(cls).apply { addAll(value as? List<*> ?: throw mismatch(value, cls)) }
        else -> toBean(value as? Map<*, *> ?: throw mismatch(value, cls), cls)
    }

    private fun toBean(map: Map<*, *>, cls: Class<*>): Any {
        val constructor = try {
            cls.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw DatabaseException("Class ${cls.name} does not define a no-argument constructor", e)
        }
        constructor.isAccessible = true
        val bean = constructor.newInstance()
        val properties = beanOf(cls)
        for ((key, v) in map) {
            val setter = properties.setters[key]
            val field = properties.fields[key]
            // Keys with neither setter nor field are skipped.
            if (setter != null) setter.invoke(bean, convert(v, setter.genericParameterTypes[0]))
            else field?.set(bean, convert(v, field.genericType))
        }
        return bean
    }

    @Suppress("UNCHECKED_CAST")
    private fun newMap(cls: Class<*>): MutableMap<Any?, Any?> =
        if (cls.isInterface || Modifier.isAbstract(cls.modifiers)) HashMap() else cls.getDeclaredConstructor().newInstance() as MutableMap<Any?, Any?>

    @Suppress("UNCHECKED_CAST")
    private fun newCollection(cls: Class<*>): MutableCollection<Any?> = when {
        !cls.isInterface && !Modifier.isAbstract(cls.modifiers) -> cls.getDeclaredConstructor().newInstance() as MutableCollection<Any?>
        Set::class.java.isAssignableFrom(cls) -> HashSet()
        else -> ArrayList()
    }

    private fun mismatch(value: Any, cls: Class<*>) =
        DatabaseException("Failed to convert value of type ${value.javaClass.name} to ${cls.name}")

    /** A property read either through its getter or its public field. */
    class Getter(private val method: Method?, private val field: Field?) {
        fun get(bean: Any): Any? = if (method != null) method.invoke(bean) else field!!.get(bean)
    }

    class Properties(cls: Class<*>) {
        val getters = LinkedHashMap<String, Getter>()
        val setters = HashMap<String, Method>()
        val fields = HashMap<String, Field>()

        init {
            val excluded = HashSet<String>()
            for (field in cls.fields) {
                if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers)) continue
                if (field.isAnnotationPresent(Exclude::class.java)) excluded += field.name else fields[field.name] = field
            }
            val getterMethods = HashMap<String, Method>()
            for (method in cls.methods) {
                if (Modifier.isStatic(method.modifiers) || method.isBridge || method.isSynthetic || method.declaringClass == Any::class.java) continue
                val name = propertyName(method) ?: continue
                when {
                    method.isAnnotationPresent(Exclude::class.java) -> excluded += name
                    method.name.startsWith("set") -> setters.putIfAbsent(name, method)
                    else -> getterMethods.putIfAbsent(name, method)
                }
            }
            for (name in getterMethods.keys + fields.keys) {
                if (name !in excluded) getters[name] = Getter(getterMethods[name], fields[name])
            }
            setters.keys.removeAll(excluded)
            fields.keys.removeAll(excluded)
        }

        /** "getX"/"isX" with no parameter and "setX" with one name property "x" (leading capitals lowered). */
        private fun propertyName(method: Method): String? {
            // Only the method's own name decides the property name, because @PropertyName is not
            // read here; Firebase uses that annotation's name on getters, setters and fields when
            // it is present.
            val name = method.name
            val rest = when {
                name.startsWith("get") && method.parameterCount == 0 && method.returnType != Void.TYPE -> name.substring(3)
                name.startsWith("is") && method.parameterCount == 0 && (method.returnType == Boolean::class.javaPrimitiveType || method.returnType == Boolean::class.javaObjectType) -> name.substring(2)
                name.startsWith("set") && method.parameterCount == 1 -> name.substring(3)
                else -> return null
            }
            if (rest.isEmpty()) return null
            val upper = rest.takeWhile { it.isUpperCase() }.length
            return rest.substring(0, upper).lowercase() + rest.substring(upper)
        }
    }

    private val cache = ConcurrentHashMap<Class<*>, Properties>()

    fun beanOf(cls: Class<*>): Properties = cache.getOrPut(cls) { Properties(cls) }
}
