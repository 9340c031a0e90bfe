/*
 * Holds a passcode policy of fourteen settings, each mapped to a JSON key with a default, and
 * checks candidate passcodes against it. createFromJsonString decodes a policy with the shared
 * Json from SDKUtils, toString encodes with that same instance, and toStringWithDefaultValues uses
 * its own instance so that every key is written. validatePasscode joins the characters into a
 * String and applies the length, lowercase, uppercase, digit, special-character and unique-count
 * rules, each only when its setting asks for it. The public check methods and
 * localizeDigitsToLatin work on char arrays independently; validatePasscode never calls them, so
 * any digit localizing must happen before it.
 */
package com.sap.cloud.mobile.foundation.settings.policies

import com.sap.cloud.mobile.foundation.common.SDKUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

/**
 * Passcode policy.
 */
@Serializable
data class PasscodePolicy(
        @SerialName("passwordPolicyEnabled")
        val enabled: Boolean = true,

        @SerialName("passwordPolicyLockTimeout")
        val lockTimeout: Int = 300,

        @SerialName("passwordPolicyMinLength")
        val minLength: Int = 8,

        @SerialName("passwordPolicyLowerRequired")
        val lowerRequired: Boolean = false,

        @SerialName("passwordPolicyUpperRequired")
        val upperRequired: Boolean = false,

        @SerialName("passwordPolicyDigitRequired")
        val digitRequired: Boolean = false,

        @SerialName("passwordPolicySpecialRequired")
        val specialCharRequired: Boolean = false,

        @SerialName("passwordPolicyFingerprintEnabled")
        val fingerPrintEnabled: Boolean = false,

        @SerialName("passwordPolicyMinUniqueChars")
        val uniqueCharNumber: Int = 0,

        @SerialName("passwordPolicyRetryLimit")
        val retryLimit: Int = 10,

        @SerialName("passwordPolicyIsDigitsOnly")
        val digitOnly: Boolean = false,

        @SerialName("passwordPolicyLocalizingDigitsToLatin")
        val localizingDigitsToLatin: Boolean = false,

        @SerialName("passwordPolicyExpiresInNDays")
        val expireInDays: Int = 0,

        @SerialName("passwordPolicyDefaultPasswordAllowed")
        val defaultPasswordEnabled: Boolean = false


) : PredefinedPolicy() {
    override fun toString(): String {
        // The shared Json's configuration decides whether fields equal to their defaults are
        // written, so this output can leave keys out.
        return SDKUtils.getJson().encodeToString(serializer(), this)
    }

    /**
     * Construct a JSON representation of the Policy with key/values.
     * The JSON will also contain any keys/values that are set to default values.
     */
    override fun toStringWithDefaultValues(): String {
        // A new Json is built on each call with encodeDefaults on, so all fourteen keys appear
        // even for a default-constructed policy; every other setting is the kotlinx default, not
        // the shared configuration.
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }

    /*
   * check passcode validity
   */
    fun checkLower(code: CharArray): Boolean {
        // Stops at the first lowercase character and returns false for an empty array; the check
        // is Unicode-aware, so accented letters count, unlike the ASCII-only pattern in
        // validatePasscode.
        for (c in code) {
            if (Character.isLowerCase(c)) return true
        }
        return false
    }

    fun checkUpper(code: CharArray): Boolean {
        for (c in code) {
            if (Character.isUpperCase(c)) return true
        }
        return false
    }

    fun checkDigit(code: CharArray): Boolean {
        for (c in code) {
            if (Character.isDigit(c)) return true
        }
        return false
    }

    fun checkSpecial(code: CharArray): Boolean {
        for (c in code) {
            // Any character that is neither a letter nor a digit counts, spaces included, which is
            // a wider set than the punctuation list used in validatePasscode.
            if (!Character.isLetterOrDigit(c)) return true
        }
        return false
    }

    fun checkUniqueChars(code: CharArray): Boolean {
        // Only distinct characters stay in the set, so "aabb" gives a size of 2 and passes when
        // uniqueCharNumber is 2 or less; with the default of 0 even an empty array passes.
        val chars = HashSet<Char>()
        for (i in code.indices) {
            if (!chars.contains(code[i])) {
                chars.add(code[i])
            }
        }
        return chars.size >= uniqueCharNumber
    }

    /*
     * converts all non-Latin digits (e.g. Arabic-Indic digits) to Latin digits
     */
    fun localizeDigitsToLatin(code: CharArray): CharArray {
        val result = StringBuilder()
        for (c in code) {
            // Only digits outside the ASCII range are replaced, each by the decimal text of its
            // numeric value, so a non-Latin digit worth 7 becomes '7' while letters, symbols and
            // '0' to '9' are copied unchanged.
            if (Character.isDigit(c) && !(c in '0'..'9')) {
                val latinCharacter = Character.getNumericValue(c).toString()
                result.append(latinCharacter)
            } else {
                result.append(c)
            }
        }
        // Returns a new array; the input array is left as it was.
        return result.toString().toCharArray()
    }

    /*
     * validate password
     */
    fun validatePasscode(code: CharArray): Boolean {
        var valid = true
        // From here on, the passcode is held as a String.
        val passcode = code.joinToString("")
        //=== Minimum Length
        valid = if (passcode.length < minLength) false else true

        //=== Lower case requirement
        if (lowerRequired) {
            val pattern = Pattern.compile(".*[a-z]+.*")
            // matches() must cover the whole string, so with the surrounding .* this amounts to
            // containing at least one ASCII letter a to z.
            valid = if (valid && pattern.matcher(passcode).matches()) true else false
        }
        //=== Upper case requirement
        if (upperRequired) {
            val pattern = Pattern.compile(".*[A-Z]+.*")
            valid = if (valid && pattern.matcher(passcode).matches()) true else false
        }
        //=== Digit requirement
        if (digitRequired) {
            val pattern = Pattern.compile(".*[0-9]+.*")
            valid = if (valid && pattern.matcher(passcode).matches()) true else false
        }
        //=== Special character requirement
        if (specialCharRequired) {
            // Only the listed ASCII punctuation satisfies this rule; a space or a non-ASCII symbol
            // does not.
            val pattern = Pattern.compile(".*[~`@#%&_/:;\"',\\\\.{}\\[\\]()<>*+\\-=!?^\$|].*")
            valid = if (valid && pattern.matcher(passcode).matches()) true else false
        }
        //=== Number of unique characters
        if (uniqueCharNumber > 0) {
            // Calls the private String overload below, which uses the same uniqueCharNumber
            // threshold as the public char-array version.
            valid = if (valid && checkUniqueChars(passcode)) true else false
        }
        return valid
    }

    /**
     * Same distinct-character count as the public overload, but over the joined String.
     */
    private fun checkUniqueChars(passcode: String): Boolean {
        val chars = HashSet<Char>()
        for (i in 0 until passcode.length) {
            if (!chars.contains(passcode[i])) {
                chars.add(passcode[i])
            }
        }
        return chars.size >= uniqueCharNumber
    }

    /**
     * Compares all fourteen constructor fields, the same set that hashCode combines, so equal
     * policies also hash equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasscodePolicy) return false

        if (enabled != other.enabled) return false
        if (lockTimeout != other.lockTimeout) return false
        if (minLength != other.minLength) return false
        if (lowerRequired != other.lowerRequired) return false
        if (upperRequired != other.upperRequired) return false
        if (digitRequired != other.digitRequired) return false
        if (specialCharRequired != other.specialCharRequired) return false
        if (fingerPrintEnabled != other.fingerPrintEnabled) return false
        if (uniqueCharNumber != other.uniqueCharNumber) return false
        if (retryLimit != other.retryLimit) return false
        if (digitOnly != other.digitOnly) return false
        if (localizingDigitsToLatin != other.localizingDigitsToLatin) return false
        if (expireInDays != other.expireInDays) return false
        if (defaultPasswordEnabled != other.defaultPasswordEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in by multiplying by 31 and adding, with booleans counted as 1 or
        // 0; any field added to equals must be added here as well.
        var result = if (enabled) 1 else 0
        result = 31 * result + lockTimeout.hashCode()
        result = 31 * result + minLength.hashCode()
        result = 31 * result + (if (lowerRequired) 1 else 0)
        result = 31 * result + (if (upperRequired) 1 else 0)
        result = 31 * result + (if (digitRequired) 1 else 0)
        result = 31 * result + (if (specialCharRequired) 1 else 0)
        result = 31 * result + (if (fingerPrintEnabled) 1 else 0)
        result = 31 * result + uniqueCharNumber.hashCode()
        result = 31 * result + retryLimit.hashCode()
        result = 31 * result + (if (digitOnly) 1 else 0)
        result = 31 * result + (if (localizingDigitsToLatin) 1 else 0)
        result = 31 * result + expireInDays.hashCode()
        result = 31 * result + (if (defaultPasswordEnabled) 1 else 0)
        return result
    }

    companion object {
        /**
         * These strings repeat the SerialName keys on the constructor, so a renamed key must be
         * changed in both places.
         */
        internal const val PASSWORD_ENABLED = "passwordPolicyEnabled"
        internal const val PASSWORD_POLICY_LOCK_TIMEOUT = "passwordPolicyLockTimeout"
        internal const val PASSWORD_POLICY_MIN_LEN = "passwordPolicyMinLength"
        internal const val PASSWORD_POLICY_LOWER_REQUIRED = "passwordPolicyLowerRequired"
        internal const val PASSWORD_POLICY_UPPER_REQUIRED = "passwordPolicyUpperRequired"
        internal const val PASSWORD_POLICY_DIGIT_REQUIRED = "passwordPolicyDigitRequired"
        internal const val PASSWORD_POLICY_SPECIAL_REQUIRED = "passwordPolicySpecialRequired"
        internal const val PASSWORD_POLICY_FINGERPRINT_ENABLED = "passwordPolicyFingerprintEnabled"
        internal const val PASSWORD_POLICY_UNIQUE_CHAR_NUM = "passwordPolicyMinUniqueChars"
        internal const val PASSWORD_POLICY_RETRY_LIMIT = "passwordPolicyRetryLimit"
        internal const val PASSWORD_POLICY_DIGIT_ONLY = "passwordPolicyIsDigitsOnly"
        internal const val PASSWORD_POLICY_LOCALIZING_DIGITS_TO_LATIN = "passwordPolicyLocalizingDigitsToLatin"
        internal const val PASSWORD_POLICY_EXPIRE_IN_DAYS = "passwordPolicyExpiresInNDays"
        internal const val PASSWORD_POLICY_DEFAULT_PASSWORD_ENABLED = "passwordPolicyDefaultPasswordAllowed"

        /**
         * Create a Passcode Policy object from a JSON string
         * @param jsonString JSON representation of the policy
         * @return Passcode Policy constructed from the JSON
         */
        @JvmStatic
        fun createFromJsonString(jsonString: String): PasscodePolicy {
            // Keys missing from the JSON take the constructor defaults; malformed JSON makes
            // kotlinx throw a SerializationException, and how unknown keys are handled depends on
            // the shared Json's configuration.
            return SDKUtils.getJson().decodeFromString(serializer(), jsonString)
        }
    }
}
