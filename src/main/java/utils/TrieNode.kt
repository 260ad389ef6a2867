/*
 * Holds one trie node: child nodes keyed by the next character, and a word-end flag.
 */
package utils

class TrieNode {
	val children = mutableMapOf<Char, TrieNode>()
	var isEndOfWord = false
}
