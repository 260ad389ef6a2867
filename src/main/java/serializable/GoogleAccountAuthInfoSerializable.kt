/*
 * Converts Google sign-in info both ways between the domain class and this serializable record.
 * Both constructors are called positionally, so the parameter order of the two classes must stay
 * in step.
 */
package serializable

import com.soywiz.klock.DateTime
import component.auth.GoogleAccountAuthInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Stored form of a Google sign-in (GoogleAuthHelper keeps it as one preference string);
 * grantedAt is kept as unix milliseconds.
 */
@Serializable
data class GoogleAccountAuthInfoSerializable(
    val idToken: String,
    val access_token: String,
    val refreshToken: String,
    val expiresIn: Int,
    val grantedAt: Long,
    val scope: String? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * DateTime(grantedAt) reads the Long as unix milliseconds, matching unixMillisLong in
     * toSerializable.
     */
    fun toGoogleAccountAuthInfo(): GoogleAccountAuthInfo = GoogleAccountAuthInfo(
        idToken,
        access_token,
        refreshToken,
        expiresIn,
        DateTime(grantedAt),
        scope
    )
}

fun GoogleAccountAuthInfo.toSerializable(): GoogleAccountAuthInfoSerializable = GoogleAccountAuthInfoSerializable(
    idToken,
    access_token,
    refreshToken,
    expiresIn,
    grantedAt.unixMillisLong,
    scope
)
