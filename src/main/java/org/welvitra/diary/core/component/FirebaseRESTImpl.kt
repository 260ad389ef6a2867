package org.welvitra.diary.core.component

import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.firebase.FirebaseAuthException

class FirebaseRESTImpl(
        val uid: String,
        val networking: Networking,

        val idTokenStorage: IdTokenStorage
): Firebase {

    private val baseUserUrl = "https://diary-database.example/users/$uid"
    private val baseUrl = "https://diary-database.example"


    override suspend fun updateValueForPathFromDatabaseRoot(path: String, value: String) {
        // Values of two characters or less (e.g. "{}") are not sent
        if (value.length > 2) {
            retrying(1) {
                // Fetched inside the block passed to retrying, so every run of the block asks
                // storage for the token again.
                val token = getIdToken()
                networking.patch(buildUrlFromAppRoot(path, token), value)
            }
        }
    }


    /**
     * Build a firebase url from baseUrl
     *
     * @param path : path of a field from root of the database
     */
    private fun buildUrlFromAppRoot(path: String?, idToken: String): String {
        // A null path addresses the database root itself, giving "$baseUrl.json?auth=<token>".
        return if (path == null) {
            "$baseUrl.json?auth=$idToken"
        } else {
            "$baseUrl/$path.json?auth=$idToken"
        }
    }

    /**
     * Throws FirebaseAuthException tagged with this uid when storage returns null.
     */
    private suspend fun getIdToken(): String  {
        return idTokenStorage.getStoredFirebaseIdTokenOrRefresh()
                ?: throw FirebaseAuthException(uid, "when getting idToken")
    }


}
