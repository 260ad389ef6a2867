// Stand-in for kotterknife.R (the library is not served): a library's R names the app's merged
// resources, so its ids here are the app's own ids of the same names.
package kotterknife

@Suppress("ClassName")
object R {
    object id {
        @JvmField
        val title: Int = org.welvitra.diary.R.id.title

        @JvmField
        val description: Int = org.welvitra.diary.R.id.description
    }
}
