/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as a hexadecimal string.
 */
package app.util

import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Util {

    fun md5(text: String): String {
        var bytes: ByteArray? = null
        try {
            val messageDigest = MessageDigest.getInstance("md5")
            bytes = messageDigest.digest(text.toByteArray(Charset.forName("utf-8")))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // Signum 1 reads the 16 digest bytes as a non-negative number, and toString(16) prints it
        // in lowercase hex.
        val bi = BigInteger(1, bytes)
        return bi.toString(16)
    }
}
