/*
 * Stateless helpers for media and login code: AVC and HEVC codec strings, RSA key parsing and
 * SHA256withRSA checks, a time-limited OpenID key fetch, a browser-intent check, and argument
 * guards that throw. Only fetchOpenIdKey involves threads: it hands work to an executor and blocks
 * the caller on a lock's condition. The key that parsePublicKey returns is the kind
 * verifySignature takes.
 */
package app.auth.crypto

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Base64
import app.connectivity.StringFormatter
import app.policy.BackoffPolicy
import textutil.MessageBuilder
import com.applovin.impl.a.a.DeferredCall
import com.facebook.u_2
import kotlin.jvm.internal.Ref
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

object CodecCryptoUtils {
    /**
     * Each argument becomes two uppercase hex digits. For example, (100, 0, 40) gives
     * "avc1.640028". Values above 255 widen their field and break the fixed six-digit layout.
     */
    fun buildAvcCodec(profileIdc: Int, constraintFlags: Int, levelIdc: Int) = String.format("avc1.%02X%02X%02X", profileIdc, constraintFlags, levelIdc)

    fun buildHevcCodec(
        profileSpace: Int,
        general_tier_flag: Boolean,
        profile_idc: Int,
        profile_compatibility_flags: Int,
        constraint_indicator_flags: IntArray,
        level_idc: Int
    ): String {
        // profileSpace indexes PROFILE_SPACE_PREFIXES, so it must be 0 to 3, with 0 adding no
        // letter. The tier flag becomes H when set and L otherwise.
        val builder = StringBuilder(
            StringFormatter.format(
                "hvc1.%s%d.%X.%c%d",
                PROFILE_SPACE_PREFIXES[profileSpace], profile_idc,
                profile_compatibility_flags, if (general_tier_flag) 'H' else 'L', level_idc
            )
        )

        // Trailing zero constraint flags are omitted
        var i = constraint_indicator_flags.size
        // Example: flags [0xB0, 0, 0, 0, 0, 0] stop the scan at i = 1, so only ".B0" is appended.
        // All-zero flags append nothing.
        while (i > 0 && constraint_indicator_flags[i - 1] == 0) i--

        for (j in 0 until i) builder.append(String.format(".%02X", constraint_indicator_flags[j]))

        return builder.toString()
    }

    val PROFILE_SPACE_PREFIXES = arrayOf("", "A", "B", "C")
    val RETRY_POLICY: BackoffPolicy = BackoffPolicy(7)
    val NO_RETRY_POLICY: BackoffPolicy = BackoffPolicy(0)
    /**
     * Four-byte Annex B start code that precedes each NAL unit in a byte stream.
     */
    val NAL_START_CODE: ByteArray = byteArrayOf(0, 0, 0, 1)

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun parsePublicKey(publicKeyString: String): PublicKey {
        // Removes the PEM armor and newlines so that only the Base64 body of the DER key is
        // decoded. Bad Base64 throws IllegalArgumentException, not one of the declared exceptions.
        val keyBytes = Base64.decode(
            publicKeyString
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", ""),
            Base64.DEFAULT
        )
        val keySpec = X509EncodedKeySpec(keyBytes)
        // Only RSA keys are accepted. Key bytes of any other algorithm fail in generatePublic.
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }

    fun fetchOpenIdKey(kid: String): String? {
        val url = URL("https", "www." + com.facebook.t_2.q, "/.well-known/oauth/openid/keys/")
        val lock = ReentrantLock()
        val condition = lock.newCondition()
        // The ref starts null and is handed to the background task, so a null return means nothing
        // was stored before the wait ended.
        val publicKey = Ref.ObjectRef<String>()

        com.facebook.t_2.c().execute(DeferredCall(url, publicKey, kid, lock, condition, 5))

        // Wait at most 5 seconds for the background fetch to deliver the key
        lock.lock()
        try {
            // The wait's result is ignored, so a timeout shows up only as an unfilled ref.
            condition.await(5000, TimeUnit.MILLISECONDS)
        } finally {
            lock.unlock()
        }

        return publicKey.element
    }

    fun hasCustomTabHandler(context: Context, redirectURI: String): Boolean {
        val resolveInfos = context.packageManager?.queryIntentActivities(
            Intent().apply {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                data = Uri.parse(redirectURI)
            },
            PackageManager.GET_RESOLVED_FILTER
        )

        // Every handler must be this app's CustomTabActivity
        var hasCustomTab = false
        // A null or empty result leaves hasCustomTab false, so true needs at least one matching
        // handler.
        if (resolveInfos != null) {
            for (info in resolveInfos) {
                val aInfo = info.activityInfo
                if (aInfo.name == "com.facebook.CustomTabActivity" && aInfo.packageName == context.packageName) {
                    hasCustomTab = true
                } else return false

            }
        }

        return hasCustomTab
    }

    fun requireNonEmpty(arg: String, k: String?) {
        if (arg.isEmpty()) throw IllegalArgumentException(MessageBuilder.join("Argument '", k, "' cannot be empty"))
    }

    fun requireNonNullOrEmpty(s: String?, k: String?) {
        if (s == null || s.isEmpty()) throw IllegalArgumentException(MessageBuilder.join("Argument '", k, "' cannot be null or empty"))
    }

    fun checkSdkInitialized() {
        if (!com.facebook.t_2.h())
            throw u_2("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.")
    }

    fun requireNonEmptyRequests(container: Collection<*>) {
        // Nulls are checked before emptiness, so a bad element is reported as a null rather than
        // as an empty container.
        for (r in container) if (r == null)
            throw NullPointerException("Container 'requests' cannot contain null values")

        if (container.isEmpty()) {
            throw IllegalArgumentException("Container 'requests' cannot be empty")
        }
    }

    /**
     * The signature must be URL-safe Base64. Any exception, such as a malformed signature or a
     * null key, returns false instead of propagating.
     */
    fun verifySignature(publicKey: PublicKey?, data: String, signature: String): Boolean = try {
        val sign = Signature.getInstance("SHA256withRSA")
        sign.initVerify(publicKey)
        sign.update(data.toByteArray(Charsets.UTF_8))
        sign.verify(Base64.decode(signature, Base64.URL_SAFE))
    } catch (e: Exception) {
        false
    }

    const val DEFAULT_FLAGS = 0
}
