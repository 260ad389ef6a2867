package utils

class Trie() {
	private val root = TrieNode()

	fun insert(word: String) {
		var node = root
		for (char in word) {
			node = node.children.getOrPut(char) { TrieNode() }
		}
		node.isEndOfWord = true
	}

	fun insertMultiple(vararg word: String) = word.forEach { insert(it) }

	fun insertWordsFromSentence(
		normalizedSentence: String
	) = normalizedSentence.split(" ").forEach(::insert)

	fun search(prefix: String): List<String> {
		val suggestions = mutableListOf<String>()
		var node = root
		for (char in prefix) {
			node = node.children[char] ?: return emptyList()  // Prefix not found
		}
		collectWords(node, prefix, suggestions)
		return suggestions
	}

	/** @return All words in the Trie that at least contain one (or more words, whitespace separated) from the sentence. */
	fun searchSentence(
		sentence: String
	): List<String> {
		val words = sentence.split(" ")
		val results = words
			.map(::search)
			.flatten()
		return results.filter { it.containsAllWords(words) }
	}

	private fun collectWords(
		node: TrieNode,
		prefix: String,
		suggestions: MutableList<String>,
	) {
		if (node.isEndOfWord) {
			suggestions.add(prefix)
		}
		for ((char, childNode) in node.children) {
			collectWords(childNode, prefix + char, suggestions)
		}
	}

	companion object {
		fun withMonths() = Trie().apply {
			insertMultiple(
				"january",
				"february",
				"march",
				"april",
				"may",
				"june",
				"july",
				"august",
				"september",
				"october",
				"november",
				"december",
			)
		}

		/**
		 * Filters a List<Pair<String, T?>> to only include matches to the query.
		 * @return The list of second elements of the pairs that match the query.
		 */
		fun <T> findMatches(
			/** Normalized values to search in */
			values: List<Pair<String, T>>,
			/** Normalized query to search for */
			normalizedText: String,
		): List<T> {
			val trie = Trie()
			for ((str) in values) {
				trie.insertWordsFromSentence(str)
			}
			val matchedStrings = trie.searchSentence(normalizedText)
			val matchedValues = values
				.filter { pair -> matchedStrings.any(pair.first.split(" ")::contains) }
				.map { it.second }
			return matchedValues
		}
	}
}
