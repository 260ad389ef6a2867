@file:JvmName("StringUtilsKt")

package utils

/**
 * Returns a range of indices of the first occurrence of the specified [child] in the string.
 * @throws IllegalArgumentException if the [child] is empty or longer than the string, or if the string does not contain the [child].
 */
fun String.findChildTextRange(
	child: String
): IntRange {
	require(child.isNotEmpty()) { "Child text must not be empty, parent text: $this" }
	require(child.length <= this.length) { "Child text must not be longer than parent text" }
	require(this.contains(child)) {
		"Parent text must contain child text,\nparent: $this\nchild: $child"
	}
	val start = this.indexOf(child)
	return start..<start + child.length
}

fun String.replaceLast(oldValue: String, newValue: String): String {
	val index = this.lastIndexOf(oldValue)
	if (index == -1) return this
	return substring(0, index) + newValue + substring(index + oldValue.length)
}
