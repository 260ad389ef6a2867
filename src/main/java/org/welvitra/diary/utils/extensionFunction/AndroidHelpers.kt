package org.welvitra.diary.utils.extensionFunction

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.support.v4.widget.CompoundButtonCompat
import android.support.v4.widget.DrawerLayout
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import java.io.File
import org.welvitra.diary.appcore.component.file.FileProvider
import org.welvitra.diary.business.FileProviderImpl

/** True while the active network is Wi-Fi. */
fun Context.isWifi(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
}

@JvmName("isWifiOn")
fun isWifi(context: Context): Boolean = context.isWifi()

/** True while there is a network that reaches the internet. */
fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** Photo files the app takes in: jpg, jpeg, png, webp. */
fun File.isSupportedPhotoFormat(): Boolean = extension.lowercase() in listOf("jpg", "jpeg", "png", "webp")

/** True for files in the app's own pictures folder (photos the app stored). */
fun File.isFromMyAppFolder(): Boolean {
    val appFolder = getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return false
    return absolutePath.startsWith(appFolder.absolutePath)
}

fun File.toFileProvider(): FileProvider = FileProviderImpl(this)

fun TextView.strikeThrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.removeStrikeThrough() {
    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/** Opens the link in the browser (or the app that handles it). */
fun openLink(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** A spinner of these texts. */
fun Spinner.setupAdapter(items: List<String>) {
    adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}

/** The check box in color, checked or not; a checked box in checkedColor. */
fun setColor(checkBox: CompoundButton, color: Int, checkedColor: Int) {
    CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(checkedColor, color)))
}

/** onOpened when the drawer has opened, onClosed when it has closed. */
fun DrawerLayout.onOpenedAndClosed(onOpened: () -> Unit, onClosed: () -> Unit) {
    addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            onOpened()
        }

        override fun onDrawerClosed(drawerView: View) {
            onClosed()
        }
    })
}
