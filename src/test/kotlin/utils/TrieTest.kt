package utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** findMatches returns the values whose words start with the query. */
class TrieTest {

    private val values = listOf("meeting january" to 1, "june trip" to 2, "july" to 3)

    @Test
    fun queryMatchingNoWordMatchesNoValue() = assertEquals(emptyList<Int>(), Trie.findMatches(values, "xyz"))

    @Test
    fun prefixOfSeveralWordsMatchesEachOfTheirValues() = assertEquals(listOf(2, 3), Trie.findMatches(values, "ju"))
}
