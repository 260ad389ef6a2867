/*
 * Stores app settings in a private SharedPreferences file named preference_default and exposes
 * them through PreferenceEditor. Each getter reads the file directly and returns the caller's
 * default for a missing key. Each setter writes one key with commit. onChangeObservable turns
 * SharedPreferences change callbacks into a stream of changed key names. The listeners list holds
 * each registered listener for as long as its subscription lasts.
 */
package app.ixbetro.ixbetro.component

import android.content.Context
import android.content.SharedPreferences

import com.badoo.reaktive.base.ErrorCallback
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.DisposableWrapper
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.ObservableEmitter
import com.badoo.reaktive.observable.ObservableObserver
import com.badoo.reaktive.utils.handleReaktiveError

import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.utils.extensionFunction.appContext

class PreferenceEditorImpl(app: Context): PreferenceEditor {

    /**
     * The preferences file is opened on first use through the appContext extension, not the
     * constructor argument.
     */
    val sharedPref:SharedPreferences by lazy {
        appContext.getSharedPreferences("preference_default", Context.MODE_PRIVATE)
    }



    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPref.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPref.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return sharedPref.getLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return sharedPref.getString(key, defaultValue)
    }

    /**
     * A missing key returns defaultValue, which is non-null here, so the !! only fails if a null
     * string is somehow stored.
     */
    override fun getStringNotNull(key: String, defaultValue: String): String {
        return sharedPref.getString(key, defaultValue)!!
    }

    /**
     * The observable is cold: each subscribe builds its own emitter and registers its own
     * listener, so two subscribers get two independent registrations.
     */
    override fun onChangeObservable(): Observable<String> {
        return object : Observable<String> {
            override fun subscribe(observer: ObservableObserver<String>) {
                // Emitter that forwards to the observer until it is disposed
                val o = object : DisposableWrapper(), ObservableEmitter<String> {
                    override fun setDisposable(disposable: Disposable?) {
                        set(disposable)
                    }

                    // Values that arrive after disposal are dropped without notice.
                    override fun onNext(value: String) {
                        if (!isDisposed) {
                            observer.onNext(value)
                        }
                    }

                    override fun onComplete() {
                        doIfNotDisposedAndDispose { observer.onComplete() }
                    }

                    override fun onError(error: Throwable) {
                        doIfNotDisposedAndDispose { observer.onError(error) }
                    }

                    // Terminal events are delivered at most once. The emitter disposes itself
                    // after the first one, and that also runs the unregister disposable set below,
                    // so the listener is removed on completion, on error or on dispose.
                    private inline fun doIfNotDisposedAndDispose(block: () -> Unit) {
                        if (!isDisposed) {
                            try {
                                block()
                            } finally {
                                dispose()
                            }
                        }
                    }
                }
                // onSubscribe is called before any listener exists, so the observer can dispose
                // first and still never receive a key.
                observer.onSubscribe(o)
                val callback: ErrorCallback = o
                try {
                    // The key is null when the preferences are cleared (Android 11+); that names no key.
                    val listener = SharedPreferences.OnSharedPreferenceChangeListener {
                        sharedPreferences, key -> key?.let { o.onNext(it) }
                    }
                    // SharedPreferences keeps registered listeners only weakly, so this list holds
                    // a strong reference. Without it, the listener could be garbage-collected and
                    // emissions would silently stop.
                    listeners.add(listener)

                    sharedPref.registerOnSharedPreferenceChangeListener(listener)
                    // Disposing the subscription undoes the registration; if the observer already
                    // disposed during onSubscribe, this runs at once and no key is ever emitted.
                    o.setDisposable(Disposable {
                        sharedPref.unregisterOnSharedPreferenceChangeListener(listener)
                        listeners.remove(listener)
                    })
                } catch (it: Throwable) {
                    // A failure while registering is passed to the observer's onError through
                    // handleReaktiveError.
                    handleReaktiveError(it, callback::onError)
                }
            }

        }
    }

    /**
     * Entries are added on subscribe and removed on dispose, so the list's size equals the number
     * of live subscriptions.
     */
    val listeners: MutableList<SharedPreferences.OnSharedPreferenceChangeListener> = mutableListOf()

    /**
     * commit writes synchronously on the calling thread, and its success flag is ignored; each
     * setter writes a single key per call.
     */
    override fun setBoolean(key: String, value: Boolean) {
        sharedPref.edit().putBoolean(key, value).commit()
    }

    override fun setInt(key: String, value: Int) {
        sharedPref.edit().putInt(key, value).commit()
    }

    override fun setLong(key: String, value: Long) {
        sharedPref.edit().putLong(key, value).commit()
    }

    /**
     * On Android, putString with a null value removes the key, so later reads return the caller's
     * default.
     */
    override fun setString(key: String, value: String?) {
        sharedPref.edit().putString(key, value).commit()
    }
}
