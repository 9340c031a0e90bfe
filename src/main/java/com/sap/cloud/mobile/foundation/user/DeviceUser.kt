package com.sap.cloud.mobile.foundation.user

import com.sap.cloud.mobile.foundation.common.SDKUtils
import java.security.MessageDigest
import java.util.Base64
import kotlinx.serialization.Serializable

/**
 * [DeviceUser] class represents  a registration instance, In order to access
 * registration related properties of this class as well as SCIM identity information about the user account
 */
@Serializable
public data class DeviceUser(private val user: User,
                        /**
                         * Return a flag indicating whether this device user was a current user at the time of the instrumentation
                         * @return [Boolean] true if this user was in the current login session, otherwise false
                         */
                        public val current: Boolean = false,
                        public val onBoarded: Boolean = false,
                        public val creationTime: Long = System.currentTimeMillis(), // time of creation
                        public val updateTime: Long = System.currentTimeMillis() // time of update
) {

    public val familyName: String? = user.name?.familyName

    public val givenName: String? = user.name?.givenName

    /**
     * The globally unique ID of this user.
     */
    public val id: String
        get() = user.id

    /**
     * The `User`'s full name, composed as {familyName }, {givenName}. If the
     * `User`'s name property is null, then the `User`'s userName property is returned instead.
     *
     * @return this user's full name, or the user name
     */
    public val name: String?
        get() {
            val name: User.UserName? = user.name
            return if (name != null) {
                "${name.familyName}, ${name.givenName}"
            } else {
                user.userName
            }
        }

    /**
     * The user's email address. Returns the value of the first entry in `emails`
     * if it is not empty and that value is not null. Returns
     * an empty string otherwise.
     *
     * @return this user's email address
     */
    public val email: String
        get() = if (user.emails.isNotEmpty()) user.emails[0].value ?: "" else ""

    public val secureStoreName: String
        get() {
            val nameBuilder = StringBuilder("")
            for (ch in user.id) {
                if (ch in 'a'..'z' || ch in 'A'..'Z' || ch in '0'..'9') {
                    nameBuilder.append(ch)
                } else {
                    nameBuilder.append('_')
                }
            }
            return nameBuilder.toString()
        }

    public val secureStoreName2: String
        get() {
            val digester = MessageDigest.getInstance("SHA-256")
            val hashString = digester.digest((user.id + "").toByteArray())
            val hash = Base64.getEncoder().encodeToString(hashString)
            return hash.replace("".toRegex(), "_")
        }

    /**
     * Returns a string representation of this [DeviceUser].
     * @return a string representation of this [DeviceUser]
     */
    override fun toString(): String = SDKUtils.getJson().encodeToString(serializer(), this)

    public companion object {
        /**
         * Obfuscate the given name.
         *
         * @param name
         * The name to obfuscate.
         *
         * @return The obfuscated name: its first characters padded with underscores
         * to six characters in all. If the name argument is a zero-length string, it is
         * simply returned.
         *
         */
        @JvmStatic
        public fun obfuscateName(name: String): String {
            if (name.isEmpty()) {
                return name
            }
            val left = if (name.length > 2) {
                name.substring(0, 2)
            } else {
                name.substring(0, 1)
            }
            return "${left}________".substring(0, 6)
        }

        private fun obfuscateDomainName(domain: String): String {
            val domainNameBuilder = StringBuilder()
            for ((index, part) in domain.split('.').withIndex()) {
                if (index == 0) {
                    domainNameBuilder.append(part.substring(0, 1)).append("_____")
                } else {
                    domainNameBuilder.append(".").append(part)
                }
            }
            return domainNameBuilder.toString()
        }

        /**
         * Obfuscate the given email Id.
         *
         * @param emailId
         * The emailId to obfuscate.
         *
         * @return The obfuscated email.
         */
        @JvmStatic
        public fun obfuscateEmail(emailId: String?): String {
            return emailId?.let {
                if (emailId.contains('@')) {
                    // check for email format
                    val emailBuilder = StringBuilder()
                    val emailParts = emailId.split('@')
                    emailBuilder.append(obfuscateName(emailParts[0])).append('@').append(obfuscateDomainName(emailParts[1]))
                    emailBuilder.toString()
                } else {
                    obfuscateName(emailId)
                }
            } ?: ""
        }

        public fun createDeviceUserFromJsonString(str: String): DeviceUser {
            val json = SDKUtils.getJson()
            return json.decodeFromString(DeviceUser.serializer(), str)
        }
    }
}
