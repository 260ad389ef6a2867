/*
 * Represents a color as a "#AARRGGBB" hex string and derives everything else from that text. The
 * channel getters slice the string, the constructors and parse build it, and the Android int form
 * is converted to and from it. Brightness work goes through HSL: isDark classifies by luma, while
 * ensureLight and ensureDark pass through toHsl and hslToColor, moving only lightness and keeping
 * hue, saturation and alpha. The companion holds a named palette, a random picker over its opaque
 * entries, and string and int parsers that fall back to default() on lengths they do not handle.
 */
package org.welvitra.diary.appcore.entity.support

import data.Percentage
import io.ktor.util.toUpperCasePreservingASCIIRules
import kotlinx.serialization.Serializable
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Immutable value type, so every operation returns a new Color. Equality and hashing come from the
 * data class and compare hexValue as text.
 */
@Serializable
data class Color(val hexValue: String) {

    /**
     * hex2 writes each channel as two lowercase digits, then the whole string is uppercased, so
     * (255, 127, 80) becomes "#FFFF7F50" with alpha fixed at FF. A channel above 255 yields three
     * digits, which makes the string too long for the init check.
     */
    constructor(r: Int, g: Int, b: Int) : this("#FF${hex2(r)}${hex2(g)}${hex2(b)}".toUpperCasePreservingASCIIRules())
    /**
     * Alpha goes first to match the ARGB layout the getters read; e.g. (r=0, g=0, b=0, a=128)
     * gives "#80000000".
     */
    constructor(r: Int, g: Int, b: Int, a: Int) : this("#${hex2(a)}${hex2(r)}${hex2(g)}${hex2(b)}".toUpperCasePreservingASCIIRules())

    /**
     * Only the leading '#' and the total length are checked, and an empty string throws from
     * first() before either message. The eight characters are not checked as hex digits, so a bad
     * digit shows up later as a NumberFormatException from a channel getter. The primary
     * constructor keeps letter case as given, so "#ff000000" and "#FF000000" are unequal; parse
     * and the component constructors uppercase to avoid that.
     */
    init {
        require(hexValue.first() == '#') { "Not a valid color: $hexValue" }
        require(hexValue.length == 9) { "Color length must be 9 $hexValue" }
    }

    /**
     * Each getter re-parses the string on every access. substring with an IntRange is inclusive,
     * so 1..2 is the alpha pair right after '#', followed by the red, green and blue pairs.
     */
    val a get() = hexValue.substring(1..2).toInt(16)
    val r get() = hexValue.substring(3..4).toInt(16)
    val g get() = hexValue.substring(5..6).toInt(16)
    val b get() = hexValue.substring(7..8).toInt(16)

    // Luma-weighted brightness in the 0..255 range
    private val grayscale get() = r * 0.299 + g * 0.587 + b * 0.114

    /**
     * The luma weights sum to 1, so grayscale spans 0..255 and alpha is ignored. Pure red gives
     * 255*0.299 ≈ 76 and counts as dark, and mid gray 0x80 gives exactly 128, which the <= test
     * also treats as dark.
     */
    fun isDark(): Boolean = grayscale <= 128
    /**
     * Only dark colors change, and only their HSL lightness is raised, to at least 0.65. The
     * result is not re-tested: blue #FF0000FF has lightness 0.5 and becomes #FF4D4DFF (77, 77,
     * 255), whose luma is about 97, so isDark() on the result can still be true.
     */
    val ensureLight: Color get() = if (isDark()) withLightnessAtLeast(LIGHT_LIGHTNESS_FLOOR) else this
    /**
     * Colors with luma above 128 get their HSL lightness capped at 0.35. White (saturation 0)
     * takes the gray branch of hslToColor and becomes 0.35*255 ≈ 89, giving #FF595959.
     */
    val ensureDark: Color get() = if (isDark()) this else withLightnessAtMost(DARK_LIGHTNESS_CEILING)

    /**
     * Lightness already at or above the floor is kept, but the color is still rebuilt from HSL.
     * Alpha is carried over from this color.
     */
    private fun withLightnessAtLeast(minLightness: Double): Color {
        val (h, s, l) = toHsl()
        return hslToColor(h, s, l.coerceAtLeast(minLightness), a)
    }

    private fun withLightnessAtMost(maxLightness: Double): Color {
        val (h, s, l) = toHsl()
        return hslToColor(h, s, l.coerceAtMost(maxLightness), a)
    }

    /**
     * Converts 0..1 channels to HSL: hue in degrees from 0 up to 360, and saturation and lightness
     * in 0..1. For coral #FF7F50: max is 1.0, min ≈ 0.314, l ≈ 0.657. Since l > 0.5, s =
     * 0.686/(2−1−0.314) = 1.0. Red is the max, so h = (0.498−0.314)/0.686*60 ≈ 16°.
     */
    private fun toHsl(): Triple<Double, Double, Double> {
        val rf = r / 255.0
        val gf = g / 255.0
        val bf = b / 255.0
        val maxC = max(rf, max(gf, bf))
        val minC = min(rf, min(gf, bf))
        val l = (maxC + minC) / 2.0

        // When all channels are equal the color is gray and has no hue, so hue and saturation are
        // 0. Returning here also keeps the division by diff below from dividing by zero.
        if (maxC == minC) return Triple(0.0, 0.0, l)

        val diff = maxC - minC
        // The denominator switches at l = 0.5 so that saturation stays within 0..1 for both light
        // and dark colors.
        val s = diff / if (l > 0.5) 2.0 - maxC - minC else maxC + minC
        // maxC is matched by equality against rf first, so when channels tie for the max, red wins
        // over green and green over blue. In the red branch, adding 6 when g < b wraps the
        // negative sector into 5..6, keeping hue in 0..360.
        val h = (when (maxC) {
            rf -> ((gf - bf) / diff) + if (gf < bf) 6.0 else 0.0
            gf -> ((bf - rf) / diff) + 2.0
            else -> ((rf - gf) / diff) + 4.0
        }) * 60.0
        return Triple(h, s, l)
    }

    /**
     * Inverse of toHsl. q and p bound the channel values at this lightness, and hueToRgb is
     * sampled at hue offsets of +1/3, 0 and −1/3 of a turn for red, green and blue. Rounding and
     * clamping to 0..255 keep hex2 at two digits per channel.
     */
    private fun hslToColor(h: Double, s: Double, l: Double, alpha: Int): Color {
        // Zero saturation means gray, so every channel is just lightness scaled to 0..255 and the
        // hue math is skipped.
        if (s == 0.0) {
            val c = (l * 255).roundToInt().coerceIn(0, 255)
            return Color(c, c, c, alpha)
        }
        val q = if (l < 0.5) l * (1 + s) else l + s - l * s
        val p = 2 * l - q
        val hNorm = h / 360.0
        val rf = hueToRgb(p, q, hNorm + 1.0 / 3.0)
        val gf = hueToRgb(p, q, hNorm)
        val bf = hueToRgb(p, q, hNorm - 1.0 / 3.0)
        return Color(
            (rf * 255).roundToInt().coerceIn(0, 255),
            (gf * 255).roundToInt().coerceIn(0, 255),
            (bf * 255).roundToInt().coerceIn(0, 255),
            alpha
        )
    }

    /**
     * Piecewise-linear ramp over one hue turn: it rises from p to q in the first sixth, stays at q
     * up to one half, falls back to p by two thirds, and is p after that. Wrapping t at most once
     * is enough, because hNorm is in [0, 1) and the offsets are only ±1/3.
     */
    private fun hueToRgb(p: Double, q: Double, tIn: Double): Double {
        var t = tIn
        if (t < 0) t += 1
        if (t > 1) t -= 1
        if (t < 1.0 / 6.0) return p + (q - p) * 6 * t
        if (t < 1.0 / 2.0) return q
        if (t < 2.0 / 3.0) return p + (q - p) * (2.0 / 3.0 - t) * 6
        return p
    }

    /**
     * hexValue always has 9 characters, so parseColor takes its direct branch. The 32 ARGB bits
     * are parsed as a Long and truncated to Int, which makes opaque colors negative: "#FF000000"
     * gives -16777216.
     */
    fun toAndroidInt(): Int = parseColor(hexValue)

    /**
     * The range 0..2 is inclusive and covers '#' plus both alpha digits, so "#80112233" becomes
     * "#FF112233" with RGB untouched.
     */
    fun toSolidColor(): Color = Color(hexValue.replaceRange(0..2, "#FF"))

    companion object {
        // These bounds are HSL lightness on a 0..1 scale, not luma values like the 128 threshold
        // used by isDark.
        private const val LIGHT_LIGHTNESS_FLOOR = 0.65
        private const val DARK_LIGHTNESS_CEILING = 0.35

        // These tones carry translucency in the alpha byte. They and transparent are not among the
        // choices in random().
        val primaryDark = Color("#DD000000")
        val secondaryDark = Color("#C0000000")
        val tertiaryDark = Color("#73000000")
        val primaryLight = Color("#FFFFFFFF")
        val secondaryLight = Color("#B3FFFFFF")
        val tertiaryLight = Color("#8AFFFFFF")
        val indianRed = Color("#FFCD5C5C")
        val lightCoral = Color("#FFF08080")
        val salmon = Color("#FFFA8072")
        val darkSalmon = Color("#FFE9967A")
        val lightSalmon = Color("#FFFFA07A")
        val crimson = Color("#FFDC143C")
        val red = Color("#FFFF0000")
        val fireBrick = Color("#FFB22222")
        val darkRed = Color("#FF8B0000")
        val pink = Color("#FFFFC0CB")
        val lightPink = Color("#FFFFB6C1")
        val hotPink = Color("#FFFF69B4")
        val deepPink = Color("#FFFF1493")
        val mediumVioletRed = Color("#FFC71585")
        val paleVioletRed = Color("#FFDB7093")
        val coral = Color("#FFFF7F50")
        val tomato = Color("#FFFF6347")
        val orangeRed = Color("#FFFF4500")
        val darkOrange = Color("#FFFF8C00")
        val orange = Color("#FFFFA500")
        val gold = Color("#FFFFD700")
        val yellow = Color("#FFFFFF00")
        val lightYellow = Color("#FFFFFFE0")
        val lemonChiffon = Color("#FFFFFACD")
        val lightGoldenrodYellow = Color("#FFFAFAD2")
        val papayaWhip = Color("#FFFFEFD5")
        val moccasin = Color("#FFFFE4B5")
        val peachPuff = Color("#FFFFDAB9")
        val paleGoldenrod = Color("#FFEEE8AA")
        val khaki = Color("#FFF0E68C")
        val darkKhaki = Color("#FFBDB76B")
        val lavender = Color("#FFE6E6FA")
        val thistle = Color("#FFD8BFD8")
        val plum = Color("#FFDDA0DD")
        val violet = Color("#FFEE82EE")
        val orchid = Color("#FFDA70D6")
        // fuchsia and magenta share one value, as do aqua and cyan, so they compare equal.
        // random() lists both names, so each of these colors is twice as likely as a color listed
        // once.
        val fuchsia = Color("#FFFF00FF")
        val magenta = Color("#FFFF00FF")
        val mediumOrchid = Color("#FFBA55D3")
        val mediumPurple = Color("#FF9370DB")
        val rebeccaPurple = Color("#FF663399")
        val blueViolet = Color("#FF8A2BE2")
        val darkViolet = Color("#FF9400D3")
        val darkOrchid = Color("#FF9932CC")
        val darkMagenta = Color("#FF8B008B")
        val purple = Color("#FF800080")
        val indigo = Color("#FF4B0082")
        val slateBlue = Color("#FF6A5ACD")
        val darkSlateBlue = Color("#FF483D8B")
        val mediumSlateBlue = Color("#FF7B68EE")
        val greenYellow = Color("#FFADFF2F")
        val chartreuse = Color("#FF7FFF00")
        val lawnGreen = Color("#FF7CFC00")
        val lime = Color("#FF00FF00")
        val limeGreen = Color("#FF32CD32")
        val paleGreen = Color("#FF98FB98")
        val lightGreen = Color("#FF90EE90")
        val mediumSpringGreen = Color("#FF00FA9A")
        val springGreen = Color("#FF00FF7F")
        val mediumSeaGreen = Color("#FF3CB371")
        val seaGreen = Color("#FF2E8B57")
        val forestGreen = Color("#FF228B22")
        val green = Color("#FF008000")
        val darkGreen = Color("#FF006400")
        val yellowGreen = Color("#FF9ACD32")
        val oliveDrab = Color("#FF6B8E23")
        val olive = Color("#FF808000")
        val darkOliveGreen = Color("#FF556B2F")
        val mediumAquamarine = Color("#FF66CDAA")
        val darkSeaGreen = Color("#FF8FBC8B")
        val lightSeaGreen = Color("#FF20B2AA")
        val darkCyan = Color("#FF008B8B")
        val teal = Color("#FF008080")
        val aqua = Color("#FF00FFFF")
        val cyan = Color("#FF00FFFF")
        val lightCyan = Color("#FFE0FFFF")
        val paleTurquoise = Color("#FFAFEEEE")
        val aquamarine = Color("#FF7FFFD4")
        val turquoise = Color("#FF40E0D0")
        val mediumTurquoise = Color("#FF48D1CC")
        val darkTurquoise = Color("#FF00CED1")
        val cadetBlue = Color("#FF5F9EA0")
        val steelBlue = Color("#FF4682B4")
        val lightSteelBlue = Color("#FFB0C4DE")
        val powderBlue = Color("#FFB0E0E6")
        val lightBlue = Color("#FFADD8E6")
        val skyBlue = Color("#FF87CEEB")
        val lightSkyBlue = Color("#FF87CEFA")
        val deepSkyBlue = Color("#FF00BFFF")
        val dodgerBlue = Color("#FF1E90FF")
        val cornflowerBlue = Color("#FF6495ED")
        val royalBlue = Color("#FF4169E1")
        val blue = Color("#FF0000FF")
        val mediumBlue = Color("#FF0000CD")
        val darkBlue = Color("#FF00008B")
        val navy = Color("#FF000080")
        val midnightBlue = Color("#FF191970")
        val cornsilk = Color("#FFFFF8DC")
        val blanchedAlmond = Color("#FFFFEBCD")
        val bisque = Color("#FFFFE4C4")
        val navajoWhite = Color("#FFFFDEAD")
        val wheat = Color("#FFF5DEB3")
        val burlyWood = Color("#FFDEB887")
        val tan = Color("#FFD2B48C")
        val rosyBrown = Color("#FFBC8F8F")
        val sandyBrown = Color("#FFF4A460")
        val goldenrod = Color("#FFDAA520")
        val darkGoldenrod = Color("#FFB8860B")
        val peru = Color("#FFCD853F")
        val chocolate = Color("#FFD2691E")
        val saddleBrown = Color("#FF8B4513")
        val sienna = Color("#FFA0522D")
        val brown = Color("#FFA52A2A")
        val maroon = Color("#FF800000")
        val white = Color("#FFFFFFFF")
        val snow = Color("#FFFFFAFA")
        val honeyDew = Color("#FFF0FFF0")
        val mintCream = Color("#FFF5FFFA")
        val azure = Color("#FFF0FFFF")
        val aliceBlue = Color("#FFF0F8FF")
        val ghostWhite = Color("#FFF8F8FF")
        val whiteSmoke = Color("#FFF5F5F5")
        val seaShell = Color("#FFFFF5EE")
        val beige = Color("#FFF5F5DC")
        val oldLace = Color("#FFFDF5E6")
        val floralWhite = Color("#FFFFFAF0")
        val ivory = Color("#FFFFFFF0")
        val antiqueWhite = Color("#FFFAEBD7")
        val linen = Color("#FFFAF0E6")
        val lavenderBlush = Color("#FFFFF0F5")
        val mistyRose = Color("#FFFFE4E1")
        val gainsboro = Color("#FFDCDCDC")
        val lightGray = Color("#FFD3D3D3")
        val silver = Color("#FFC0C0C0")
        val darkGray = Color("#FFA9A9A9")
        val gray = Color("#FF808080")
        val dimGray = Color("#FF696969")
        val lightSlateGray = Color("#FF778899")
        val slateGray = Color("#FF708090")
        val darkSlateGray = Color("#FF2F4F4F")
        val black = Color("#FF000000")
        val transparent = Color("#00000000")

        /** Builds an opaque color from 0..1 float components; values above 1 are clamped to 1. */
        fun floats(r: Float, g: Float, b: Float): Color = Color(
            (minOf(r, 1f) * 255).roundToInt(),
            (minOf(g, 1f) * 255).roundToInt(),
            (minOf(b, 1f) * 255).roundToInt(),
        )

        // Integer.toString gives lowercase hex without padding, so a single digit gets a leading
        // zero (10 becomes "0a"). Callers uppercase the result later.
        private fun hex2(v: Int): String = Integer.toString(v, 16).let { if (it.length == 1) "0$it" else it }

        // Packs a '#' hex string into an ARGB Int. A 7-character "#RRGGBB" gets opaque alpha ORed
        // into the top byte, and a 9-character string is used as is. Any other length, or a
        // missing '#', falls back to default()'s value; that value has 9 characters, so the
        // recursion ends after one step. Non-hex digits throw from toLong.
        private fun parseColor(colorString: String): Int {
            return if (colorString[0] == '#') {
                val color = colorString
                    .substring(1)
                    .toLong(16)

                (if (colorString.length == 7) {
                    // Set the alpha value
                    color or 0x00000000ff000000L
                } else if (colorString.length == 9) {
                    color
                } else {
                    default().toAndroidInt()
                }).toInt()
            } else {
                default().toAndroidInt()
            }
        }

        // Accepts "#RRGGBB" or "#AARRGGBB" in any case and returns the uppercase 9-character form,
        // e.g. "#3f51b5" becomes "#FF3F51B5". Other lengths silently become default(); only a
        // missing '#' throws.
        fun parse(value: String): Color {
            require(value.first() == '#') {
                "Not a valid color: $value"
            }
            val properHex = when (value.length) {
                7 -> value.replace("#", "#FF")
                9 -> value
                else -> default().hexValue
            }
            return Color(properHex.uppercase())
        }

        // Splits the packed Int into bytes with arithmetic shifts and 0xff masks, so negative
        // (opaque) values work. -16777216 becomes "#ff000000", which parse uppercases to
        // "#FF000000", reversing toAndroidInt.
        fun fromAndroidInt(i: Int): Color {
            val hex = "#" +
                    hex2(i shr 24 and 0xff) +
                    hex2(i shr 16 and 0xff) +
                    hex2(i shr 8 and 0xff) +
                    hex2(i and 0xff)
            return parse(hex)
        }

        // A new instance is parsed on every call. It equals any Color whose hexValue is
        // "#FF3F51B5", since equality compares the string.
        fun default(): Color = parse("#ff3f51b5")

        // Builds the list on every call and picks uniformly with Kotlin's default Random. Every
        // entry has alpha FF, so the result is always opaque.
        fun random(): Color {
            return listOf(
                indianRed,
                lightCoral,
                salmon,
                darkSalmon,
                lightSalmon,
                crimson,
                red,
                fireBrick,
                darkRed,
                pink,
                lightPink,
                hotPink,
                deepPink,
                mediumVioletRed,
                paleVioletRed,
                coral,
                tomato,
                orangeRed,
                darkOrange,
                orange,
                gold,
                yellow,
                lightYellow,
                lemonChiffon,
                lightGoldenrodYellow,
                papayaWhip,
                moccasin,
                peachPuff,
                paleGoldenrod,
                khaki,
                darkKhaki,
                lavender,
                thistle,
                plum,
                violet,
                orchid,
                fuchsia,
                magenta,
                mediumOrchid,
                mediumPurple,
                rebeccaPurple,
                blueViolet,
                darkViolet,
                darkOrchid,
                darkMagenta,
                purple,
                indigo,
                slateBlue,
                darkSlateBlue,
                mediumSlateBlue,
                greenYellow,
                chartreuse,
                lawnGreen,
                lime,
                limeGreen,
                paleGreen,
                lightGreen,
                mediumSpringGreen,
                springGreen,
                mediumSeaGreen,
                seaGreen,
                forestGreen,
                green,
                darkGreen,
                yellowGreen,
                oliveDrab,
                olive,
                darkOliveGreen,
                mediumAquamarine,
                darkSeaGreen,
                lightSeaGreen,
                darkCyan,
                teal,
                aqua,
                cyan,
                lightCyan,
                paleTurquoise,
                aquamarine,
                turquoise,
                mediumTurquoise,
                darkTurquoise,
                cadetBlue,
                steelBlue,
                lightSteelBlue,
                powderBlue,
                lightBlue,
                skyBlue,
                lightSkyBlue,
                deepSkyBlue,
                dodgerBlue,
                cornflowerBlue,
                royalBlue,
                blue,
                mediumBlue,
                darkBlue,
                navy,
                midnightBlue,
                cornsilk,
                blanchedAlmond,
                bisque,
                navajoWhite,
                wheat,
                burlyWood,
                tan,
                rosyBrown,
                sandyBrown,
                goldenrod,
                darkGoldenrod,
                peru,
                chocolate,
                saddleBrown,
                sienna,
                brown,
                maroon,
                white,
                snow,
                honeyDew,
                mintCream,
                azure,
                aliceBlue,
                ghostWhite,
                whiteSmoke,
                seaShell,
                beige,
                oldLace,
                floralWhite,
                ivory,
                antiqueWhite,
                linen,
                lavenderBlush,
                mistyRose,
                gainsboro,
                lightGray,
                silver,
                darkGray,
                gray,
                dimGray,
                lightSlateGray,
                slateGray,
                darkSlateGray,
                black,
            ).random()
        }
    }

    /**
     * Mixes channel by channel: this color is weighted by ratio.invert.base1Double and the other
     * color by ratio.base1Double, then the sum is rounded. With weights 0.75 and 0.25, red 200
     * blended with 100 gives 175. Neither input's alpha is used, because the three-argument
     * constructor makes the result opaque.
     */
    fun blend(color: Color, ratio: Percentage): Color {
        val oneMinusRatio = ratio.invert
        val newRed = r.toDouble() * oneMinusRatio.base1Double + color.r * ratio.base1Double
        val newGreen = g * oneMinusRatio.base1Double + color.g * ratio.base1Double
        val newBlue = b * oneMinusRatio.base1Double + color.b * ratio.base1Double
        return Color(
            newRed.roundToInt(),
            newGreen.roundToInt(),
            newBlue.roundToInt(),
        )
    }
}
