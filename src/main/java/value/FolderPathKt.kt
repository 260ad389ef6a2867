/*
 * Builds child and parent paths, where a single-segment path has a null parent.
 */
@file:JvmName("FolderPathKt")

package value

fun FolderPath.append(segment: String) = FolderPath(this.segments + segment)

val FolderPath.parent get() = segments.dropLast(1).takeIf(List<String>::isNotEmpty)?.let { FolderPath(it) }
