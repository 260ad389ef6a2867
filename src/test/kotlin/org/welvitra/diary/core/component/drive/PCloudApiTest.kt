/*
 * Checks that PCloudApi.delete fails with a PCloudException when pCloud replies to the call with
 * an ordinary response whose JSON body carries a non-zero result code. Networking works only for
 * post, which returns that body. Every other dependency is a reflective proxy that throws on any
 * call, so the test also fails if delete reaches anything else. A stub Environment is put into the
 * global DI reference only for the length of the call.
 */
package org.welvitra.diary.core.component.drive

import com.soywiz.klock.TimeSpan
import component.auth.SignInProvider
import component.platform.FileHelper
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Test
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult

class PCloudApiTest {
    /**
     * Builds a JDK dynamic proxy for an interface type. Each of its methods throws
     * UnsupportedOperationException carrying the method's name, so an unexpected call fails loudly
     * instead of returning a default.
     */
    private fun <T> stub(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw UnsupportedOperationException(method.name) })

    @Test
    fun aDeleteThatPCloudAnswersWithAnErrorResultIsNotTakenAsDone() {
        // pCloud answers a refused call with HTTP 200 and a non-zero "result".
        val networking = object : Networking by stub(Networking::class.java) {
            override suspend fun post(url: String, body: String, headers: Map<String, String>?, requestTimeout: TimeSpan?, socketTimeout: TimeSpan?): NetworkingResult =
                NetworkingResult.Success("""{"result": 2003, "error": "Access denied. You do not have permissions to perform this operation."}""", null)
        }
        val api = PCloudApi(object : OAuthAccessTokenProvider {
            override suspend fun getAccessToken(provider: SignInProvider, integrationId: String?) = "pcloud.dora.t1"
        }, networking, stub(FileHelper::class.java), { PCloudApi.DEFAULT_BASE_URL }, {}, stub(IdTokenStorage::class.java), { null })
        // delete() only asks DI.environment whether it runs on the web (it does not here).
        val env = stub(Environment::class.java)
        // The stub is set only if no environment is installed yet, and installed records whether
        // this test set it.
        val installed = DI.environmentAtomicReference.compareAndSet(null, env)
        try {
            // runBlocking lets the suspending delete run inside assertThrows, which passes only
            // for a PCloudException and not for any other error.
            assertThrows(PCloudException::class.java) { runBlocking { api.delete("42") } }
        } finally {
            // Clears the reference only if this test installed it and it still holds the same
            // stub, so an environment set elsewhere is left in place.
            if (installed) DI.environmentAtomicReference.compareAndSet(env, null)
        }
    }
}
