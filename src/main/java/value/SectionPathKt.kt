/*
 * Appending or dropping the last section gives a new path, and a one-section path has no parent.
 */
@file:JvmName("SectionPathKt")

package value

fun SectionPath.append(section: String) = SectionPath(sections + section)

val SectionPath.parent: SectionPath?
    get() {
        val parent = sections.dropLast(1)
        return if (parent.isEmpty()) null else SectionPath(parent)
    }

val SectionPath.leaf: String get() = sections.last()
