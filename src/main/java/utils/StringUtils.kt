/*
 * Turns HTML into readable plain text and pulls the links out of HTML. convertHTMLToPlainText runs
 * one pipeline of regex replacements: it drops head, style and script blocks, can rewrite anchors
 * into text with their URLs, turns block tags into newlines, strips the remaining tags, and
 * decodes entities last. extractLinks reads anchors from the raw HTML through the same anchor
 * helper, then adds bare URLs found in the plain text, sharing one seen-set so each URL appears
 * once. Its second argument is expected to be the output of convertHTMLToPlainText.
 */
package utils

object StringUtils {
	/* RegExs */
	private val htmlHeadRegex = Regex("<head[\\s\\S]*?</head>", RegexOption.IGNORE_CASE)
	private val htmlStyleRegex = Regex("<style[^>]*>[\\s\\S]*?</style>", RegexOption.IGNORE_CASE)
	private val htmlScriptRegex = Regex("<script[^>]*>[\\s\\S]*?</script>", RegexOption.IGNORE_CASE)
	private val htmlCommentRegex = Regex("", RegexOption.IGNORE_CASE)
	private val htmlAnchorRegex = Regex("", RegexOption.IGNORE_CASE)

	private val htmlBrRegex = Regex("", RegexOption.IGNORE_CASE)
	private val htmlPOpenRegex = Regex("", RegexOption.IGNORE_CASE)
	private val htmlPCloseRegex = Regex("", RegexOption.IGNORE_CASE)
	private val htmlDivOpenRegex = Regex("<div[^>]*>", RegexOption.IGNORE_CASE)
	private val htmlDivCloseRegex = Regex("</div>", RegexOption.IGNORE_CASE)
	private val htmlLiCloseRegex = Regex("", RegexOption.IGNORE_CASE)
	private val htmlTrCloseRegex = Regex("", RegexOption.IGNORE_CASE)
	private val htmlHeadingCloseRegex = Regex("", RegexOption.IGNORE_CASE)
	private val htmlLiOpenRegex = Regex("", RegexOption.IGNORE_CASE)
	private val htmlTagRegex = Regex("", RegexOption.IGNORE_CASE)
	private val htmlNumericEntityRegex = Regex("")

	private val crlfRegex = Regex("")
	private val excessNewlinesRegex = Regex("")
	private val bareUrlRegex = Regex("https?://[^\\s<>\"')\\]]+")
	private val trailingPunctRegex = Regex("")
	private val whitespaceRunRegex = Regex("")

	/**
	 * Applied in extractLinks after deduplication, to anchor links and bare URLs together.
	 */
	private const val MAX_EXTRACTED_LINKS = 20

	private const val SCHEME_HTTP = "http://"
	private const val SCHEME_HTTPS = "https://"
	private const val SCHEME_MAILTO = "mailto:"

	/** Decodes common HTML entities in display text. Returns a new string. */
	private fun decodeHtmlEntities(text: String): String {
		val s = text
			.replace("", " ", ignoreCase = false)
			.replace("", "&", ignoreCase = false)
			.replace("", "<", ignoreCase = false)
			.replace("", ">", ignoreCase = false)
			.replace("&quot;", "\"", ignoreCase = false)
			.replace("&#39;", "'", ignoreCase = false)
			.replace("&apos;", "'", ignoreCase = false)
		// If the captured digits do not convert, for example because they overflow Int, the entity
		// text is kept unchanged.
		return htmlNumericEntityRegex.replace(s) { match ->
			runCatching {
				match.groupValues[1].toInt().toChar().toString()
			}.getOrDefault(match.value)
		}
	}

	/** Extracts unquoted href and tag-stripped anchor label for safe `<a>` parsing. */
	private fun anchorHrefAndRawLabel(match: MatchResult): Pair<String, String> {
		// The href is the first non-empty of capture groups 2, 3 and 4; the label comes from group
		// 5 with inner tags removed and whitespace runs collapsed to one space.
		val href = match.groupValues[2].ifEmpty { match.groupValues[3].ifEmpty { match.groupValues[4] } }
		val label = htmlTagRegex.replace(match.groupValues[5], "").replace(whitespaceRunRegex, " ").trim()
		return href to label
	}

	/**
	 * Converts HTML content to a plain text representation.
	 * This is a very light-weight implementation and is probably way more broken than it looks at first glance.
	 */
	fun convertHTMLToPlainText(
		html: String,
		/** Whether anchor text and links should be rewritten to an easier to read format. */
		rewriteAnchorHrefs: Boolean = false
	): String {
		// Blocks are removed before anchor rewriting and tag stripping, so links inside them are
		// never rewritten.
		val withoutActiveContent = html
			.replace(htmlHeadRegex, "")
			.replace(htmlStyleRegex, "")
			.replace(htmlScriptRegex, "")
			.replace(htmlCommentRegex, "")

		val withLinks = if (rewriteAnchorHrefs) {
			withoutActiveContent.replace(htmlAnchorRegex) { match ->
				val (rawHref, label) = anchorHrefAndRawLabel(match)
				when {
					rawHref.startsWith(SCHEME_MAILTO, ignoreCase = true) -> {
						val address = rawHref.drop(SCHEME_MAILTO.length)
						if (label.isNotEmpty() &&
							decodeHtmlEntities(label).trimEnd() != decodeHtmlEntities(address).trimEnd()
						) "$label ($address)" else address
					}

					rawHref.startsWith(SCHEME_HTTP, ignoreCase = true) || rawHref.startsWith(SCHEME_HTTPS, ignoreCase = true) -> {
						if (label.isNotEmpty() &&
							decodeHtmlEntities(label).trimEnd() != decodeHtmlEntities(rawHref).trimEnd()
						) "$label ($rawHref)" else rawHref
					}

					else -> label
				}
			}
		} else {
			withoutActiveContent
		}

		// Entities are decoded only after all tags are stripped, so a decoded "&lt;b&gt;" stays as
		// visible text and is not removed as a tag.
		return withLinks
			.replace(htmlBrRegex, "\n")
			.replace(htmlPOpenRegex, "\n")
			.replace(htmlPCloseRegex, "\n")
			.replace(htmlDivOpenRegex, "\n")
			.replace(htmlDivCloseRegex, "\n")
			.replace(htmlLiCloseRegex, "\n")
			.replace(htmlTrCloseRegex, "\n")
			.replace(htmlHeadingCloseRegex, "\n")
			.replace(htmlLiOpenRegex, " - ")
			.replace(htmlTagRegex, "")
			.let { decodeHtmlEntities(it) }
			.replace(crlfRegex, "\n")
			.replace(excessNewlinesRegex, "\n\n")
			.trim()
	}

	/**
	 * Two links are equal when both url and title match, but extractLinks deduplicates by url
	 * only.
	 */
	data class ExtractedLink(
		val url: String,
		/** Only set if different to URL. */
		val title: String?,
	)

	/**
	 * Extracts links from article content.
	 * @return List of extracted links, ordered by appearance in the article, with duplicates removed.
	 */
	fun extractLinks(
		/** The raw HTML content */
		raw: String,
		/** The plain text representation of the HTML content, as returned by [convertHTMLToPlainText]. */
		convertedPlainText: String
	): List<ExtractedLink> {
		val links = mutableListOf<ExtractedLink>()
		/**
		 * Shared by both passes, so a URL found as an anchor is not added again as a bare URL.
		 */
		val seen = mutableSetOf<String>()

		for (match in htmlAnchorRegex.findAll(raw)) {
			val (rawHref, innerText) = anchorHrefAndRawLabel(match)

			// Only http and https links are kept, checked after decoding the href.
			val url = decodeHtmlEntities(rawHref)
			if (!url.startsWith(SCHEME_HTTP, ignoreCase = true) &&
				!url.startsWith(SCHEME_HTTPS, ignoreCase = true)
			) continue
			if (!seen.add(url)) continue

			val title = run {
				val t = decodeHtmlEntities(innerText)
				// The title is dropped when it is empty or equals the URL after trimming trailing
				// whitespace.
				if (t.isNotEmpty() && t.trimEnd() != url.trimEnd()) t else null
			}
			links.add(ExtractedLink(url, title))
		}

		// Bare URLs from plain text
		for (match in bareUrlRegex.findAll(convertedPlainText)) {
			// Anchor links are all added before any bare URL, so bare URLs always follow them in
			// the result.
			val url = match.value.replace(trailingPunctRegex, "")
			if (seen.any { it.length > url.length && it.startsWith(url) && (it[url.length] == '<' || it[url.length] == '>') }) continue
			if (seen.add(url)) {
				links.add(ExtractedLink(url, null))
			}
		}

		/**
		 * Duplicates were removed first, so the result holds up to 20 distinct URLs.
		 */
		return links.take(MAX_EXTRACTED_LINKS)
	}

	/**
	 * Runs the text through SearchUtils.normalizeText, applies two regex removals, then lowercases
	 * it.
	 */
	fun cleanStringForSorting(
		inputString: String,
	): String {
		return inputString
			.let { SearchUtils.normalizeText(it) }
			.replace(Regex(""), "")
			.replace(Regex(""), "")
			.lowercase()
	}
}
