/*
 * Declares suspending emoji lookup by code-point hex, plus shared query and cache-folder names.
 */
package component.asset

interface EmojiProvider {
    companion object {
        const val CODE_POINT_HEX = "codePointHex"
        const val EMOJI_CACHE_FOLDER = "emoji_cache"
    }
    suspend fun get(codePointHex: String): Emoji?
}
