/*
 * Keeps device-local user accounts in one table of an encrypted SecureDatabaseStore and offers
 * suspend functions to create, page through, look up, switch and delete them. Each data method
 * calls openStore first, which opens the store lazily with a key fetched from EncryptionUtil under
 * a fixed alias, so callers need no separate open step. Writes run on Dispatchers.IO under one
 * shared Mutex and inside an exclusive transaction. Reads also run on IO but take no lock. Rows
 * come back as DeviceUser through convertRecordToUser, and makeCurrent fires an OnUserSwitch event
 * once the current flag has moved.
 */
package com.sap.cloud.mobile.foundation.user

import android.content.Context

import com.sap.cloud.mobile.foundation.common.EncryptionUtil
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates
import com.sap.cloud.mobile.foundation.mobileservices.SDKEvent
import com.sap.cloud.mobile.foundation.mobileservices.ServiceListener
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.securestore.CreateDatabaseCallback
import com.sap.cloud.mobile.foundation.securestore.SecureDatabaseResultSet
import com.sap.cloud.mobile.foundation.securestore.SecureDatabaseStore

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Manager for [DeviceUser]s of the app.
 *
 * Stores and manages [DeviceUser] accounts in a local encrypted database.
 */
class DeviceUserManager internal constructor(private val context: Context) {

    /**
     * Held by every write path (createUser, createUsers, deleteUserById, makeCurrent,
     * setOnBoarded, reset), so within one instance only one of them works on the store at a time;
     * read methods never lock it.
     */
    private val mutex = Mutex()

    /**
     * Built when the manager is built but not opened here; onCreate creates the users table the
     * first time the database file is made.
     */
    internal val store = SecureDatabaseStore(context, LOCAL_USER_DB_NAME, DB_VERSION, object : CreateDatabaseCallback {
        override fun onCreate(store: SecureDatabaseStore) {
            store.executeUpdate(CRT_TABLE)
        }

        // DB_VERSION is 1, so there is no earlier schema to migrate from.
        override fun onUpgrade(store: SecureDatabaseStore, oldVersion: Int, newVersion: Int) {
            // no op
        }
    })

    /**
     * Returns at once when the store is already open, so the call at the top of each method costs
     * little; the key is fetched only when an open is really needed.
     */
    fun openStore() {
        if (store.isOpen) {
            return
        }
        val key = EncryptionUtil.getEncryptionKey(LOCAL_DB_ALIAS)
        store.open(key)
    }

    /**
     * The DeviceUser built from the User is both inserted and returned, so the caller gets the
     * same id, flags and times that were stored.
     */
    suspend fun createUser(user: User): DeviceUser =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                val deviceUser = DeviceUser(user)
                openStore()
                // The exclusive transaction together with the mutex serialises writers. If the
                // insert throws, for example on a duplicate id primary key, the transaction is
                // rolled back and the error rethrown.
                store.beginExclusiveTransaction()
                try {
                    store.executeUpdate(
                        INSERT_USER,
                        deviceUser.id,
                        deviceUser.name,
                        deviceUser.email,
                        deviceUser.current,
                        deviceUser.onBoarded,
                        deviceUser.creationTime,
                        deviceUser.updateTime
                    )
                    store.commit()
                } catch (e: Exception) {
                    store.rollback()
                    throw e
                }
                deviceUser
            }
        }

    /**
     * All inserts share one transaction, so the batch is all or nothing: with three users where
     * the third repeats the first id, the third insert throws and the rollback also removes the
     * first two rows.
     */
    internal suspend fun createUsers(users: List<User>) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                openStore()
                store.beginExclusiveTransaction()
                try {
                    users.forEach { user ->
                        val deviceUser = DeviceUser(user)
                        store.executeUpdate(
                            INSERT_USER,
                            deviceUser.id,
                            deviceUser.name,
                            deviceUser.email,
                            deviceUser.current,
                            deviceUser.onBoarded,
                            deviceUser.creationTime,
                            deviceUser.updateTime
                        )
                    }
                    store.commit()
                } catch (e: Exception) {
                    store.rollback()
                    throw e
                }
            }
        }
    }

    /**
     * Returns only onboarded users, newest last_upt_time first, one page at a time; with pageSize
     * 20 and pageNo 2 the query ends in LIMIT 20 OFFSET 40.
     */
    suspend fun getOnBoardedUsers(pageSize: Int = 20, pageNo: Int = 0, search: String? = null): List<DeviceUser> {
        return withContext(Dispatchers.IO) {
            val users: MutableList<DeviceUser> = mutableListOf()
            // The lambda ignores its argument; it only picks the filtered, parameterised query
            // when search is non-null, and QUERY_USERS otherwise.
            var q = search?.let {
                "SELECT * FROM $TBL_NAME WHERE name LIKE ? AND on_boarded = 1 ORDER BY last_upt_time DESC"
            } ?: QUERY_USERS
            openStore()

            q += " LIMIT $pageSize OFFSET ${pageSize * pageNo}"
            // The term is wrapped in % on both sides so it matches anywhere in the name, for
            // example "ann" matches "Joanna"; without a search no bind values are passed, which
            // fits the unfiltered query having no placeholder.
            val args: Array<String> = if (search != null) arrayOf("%$search%") else emptyArray()
            // use closes the result set even when convertRecordToUser throws on a row with no id
            // or name.
            store.executeQuery(q, *args).use { rs ->
                while (rs.next()) {
                    val user = convertRecordToUser(rs)
                    users.add(user)
                }
            }

            users
        }
    }

    fun getOnBoardedUsers(listener: ServiceListener<List<DeviceUser>>, pageSize: Int = 20, pageNo: Int = 0, search: String? = null): Job {
        // A new MainScope is created on each call, so the returned Job is the only handle for
        // cancelling it. The listener receives SUCCESS, or FAILURE when the fetch throws.
        return MainScope().launch {
            try {
                val users = getOnBoardedUsers(pageSize, pageNo, search)
                listener.onServiceDone(ServiceResult.SUCCESS(users))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                listener.onServiceDone(ServiceResult.FAILURE(e.message ?: "Failed to get users."))
            }
        }
    }

    /**
     * Unlike getOnBoardedUsers this includes users that are not onboarded; ordering by current
     * DESC puts the current user (1) before all others (0), then the most recently updated.
     */
    suspend fun getAllUsers(pageSize: Int = 20, pageNo: Int = 0, search: String? = null): List<DeviceUser> =
        withContext(Dispatchers.IO) {
            val users: MutableList<DeviceUser> = mutableListOf()
            openStore()
            var q = search?.let {
                    "SELECT * FROM $TBL_NAME WHERE name LIKE ? ORDER BY current DESC, last_upt_time DESC"
                } ?: "SELECT * FROM $TBL_NAME ORDER BY current DESC, last_upt_time DESC"
            q += " LIMIT $pageSize OFFSET ${pageSize * pageNo}"
            val args: Array<String> = if (search != null) arrayOf("%$search%") else emptyArray()
            store.executeQuery(q, *args).use { rs ->
                while (rs.next()) {
                    val user = convertRecordToUser(rs)
                    users.add(user)
                }
            }
            users
        }

    /**
     * True when at least one onboarded row has an id other than the given user's; the given user's
     * own onboarded state does not count.
     */
    suspend fun haveOtherOnBoardedUsers(user: DeviceUser): Boolean =
        withContext(Dispatchers.IO) {
            var total = false
            openStore()
            // COUNT yields exactly one row, so the loop runs once and total reflects that single
            // count.
            store.executeQuery("SELECT COUNT(1) AS count FROM $TBL_NAME WHERE $COL_ID != ? AND $COL_ON_BOARDED = 1", user.id).use { rs ->
                while (rs.next()) {
                    val count = rs.getInt("count") ?: 0
                    total = count > 0
                }
            }

            total
        }

    /**
     * Returns null when no row is flagged current; if several were, the last row read would win,
     * but makeCurrent clears every flag before setting one.
     */
    suspend fun getCurrentUser(): DeviceUser? =
        withContext(Dispatchers.IO) {
            var user: DeviceUser? = null
            openStore()
            store.executeQuery(QUERY_CURRENT_USER).use { rs ->
                while (rs.next()) {
                    user = convertRecordToUser(rs)
                }
            }
            user
        }

    /**
     * id is the primary key, so at most one row matches; null when the id is unknown.
     */
    suspend fun findUserById(id: String): DeviceUser? =
        withContext(Dispatchers.IO) {
            var user: DeviceUser? = null
            openStore()
            store.executeQuery(QUERY_FIND_USER_BY_ID, id).use { rs ->
                while (rs.next()) {
                    user = convertRecordToUser(rs)
                }
            }
            user
        }

    /**
     * An id that is not in the table deletes zero rows.
     */
    suspend fun deleteUserById(id: String) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                openStore()
                store.beginExclusiveTransaction()
                store.executeUpdate(DEL_QUERY_BY_ID, id)
                store.commit()
            }
        }
    }

    suspend fun makeCurrent(user: DeviceUser, onBoarded: Boolean = true, userSwitchCallback: (suspend (DeviceUser, DeviceUser?) -> Unit)? = null) {
        withContext(Dispatchers.IO) {
            // The previous user is read before the lock is taken, so it can be passed to the
            // callback and the event after the update.
            val previousUser = getCurrentUser()
            mutex.withLock {
                openStore()
                store.beginExclusiveTransaction()
                // Clearing every current flag first keeps at most one current row; if user.id is
                // not in the table, the next update matches nothing and no user is current
                // afterwards.
                store.executeUpdate(UPT_CURRENT_ALL_FALSE)
                // Also stamps last_upt_time with now, which moves this user to the top of the
                // lists ordered by that column, and writes the onboarded flag in the same
                // statement.
                store.executeUpdate(UPT_CURRENT_USER, System.currentTimeMillis(), if (onBoarded) 1 else 0, user.id)
                store.commit()
            }

            // Runs after the commit and outside the mutex, receiving the new user and the previous
            // one, or null if there was none, before the event is fired.
            userSwitchCallback?.invoke(user, previousUser)

            // Notify a user has become current.
            ApplicationStates.fireEvent(SDKEvent.OnUserSwitch(user, previousUser))
        }
    }

    /**
     * last_upt_time is left as it is, so changing the flag does not reorder the user in the paged
     * lists.
     */
    suspend fun setOnBoarded(user: DeviceUser, onBoarded: Boolean) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                openStore()
                store.beginExclusiveTransaction()
                store.executeUpdate(QUERY_UPT_SET_ON_BOARDED, if (onBoarded) 1 else 0, user.id)
                store.commit()
            }
        }
    }

    /**
     * Deletes the local user database.
     */
    suspend fun reset() {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                openStore()
                store.deleteStore(context)
            }
        }
    }

    /**
     * Reflects the store directly; after closeStore the next data method reopens it through
     * openStore.
     */
    val isStoreOpen: Boolean
        get() = store.isOpen

    fun closeStore() {
        if (store.isOpen) {
            store.close()
        }
    }

    /**
     * A row with no id or no name throws IllegalStateException; a null email becomes one Email
     * with an empty address.
     */
    private fun convertRecordToUser(rs: SecureDatabaseResultSet): DeviceUser {
        // Always use current time if database has null value.
        val user = User(
            userId = rs.getString(COL_ID) ?: throw IllegalStateException("No user ID."),
            userName = rs.getString(COL_NAME) ?: throw IllegalStateException("No user name."),
            emails = listOf(User.Email(address = (rs.getString(COL_EMAIL) ?: ""))))
        // Null is read as 0, and any value other than 1 counts as false.
        val current = (rs.getInt(COL_CURRENT) ?: 0) == 1
        val onBoarded = (rs.getInt(COL_ON_BOARDED) ?: 0) == 1
        val crtTime = rs.getInt64(COL_CRT_TIME) ?: System.currentTimeMillis()
        val updtTime = rs.getInt64(COL_UPT_TIME) ?: System.currentTimeMillis()
        return DeviceUser(user, current = current, onBoarded = onBoarded, creationTime = crtTime, updateTime = updtTime)
    }

    companion object {
        private const val DB_VERSION = 1
        private const val TBL_NAME = "users"
        private const val COL_ID = "id"
        private const val COL_NAME = "name"
        private const val COL_EMAIL = "email"
        private const val COL_CURRENT = "current"
        private const val COL_ON_BOARDED = "on_boarded"
        private const val COL_CRT_TIME = "crt_time"
        private const val COL_UPT_TIME = "last_upt_time"
        private const val LOCAL_USER_DB_NAME = "sap_ms_local_user"
        private const val LOCAL_DB_ALIAS = "sap_ms_local_user_alias"

        /**
         * current and on_boarded hold 0 or 1 as INT, and both times are INTEGER milliseconds from
         * System.currentTimeMillis.
         */
        private const val CRT_TABLE = """
            CREATE TABLE IF NOT EXISTS $TBL_NAME ($COL_ID TEXT NOT NULL PRIMARY KEY, $COL_NAME TEXT, $COL_EMAIL TEXT, $COL_CURRENT INT NOT NULL, $COL_ON_BOARDED INT NOT NULL, $COL_CRT_TIME INTEGER NOT NULL, $COL_UPT_TIME INTEGER NOT NULL )
        """

        /**
         * The seven placeholders follow the column order, which the argument order in createUser
         * and createUsers must match.
         */
        private const val INSERT_USER = """
            INSERT INTO $TBL_NAME ($COL_ID, $COL_NAME, $COL_EMAIL, $COL_CURRENT, $COL_ON_BOARDED, $COL_CRT_TIME, $COL_UPT_TIME) VALUES (?, ?, ?, ?, ?, ?, ?)
        """
        private const val QUERY_USERS = """
            SELECT * FROM $TBL_NAME WHERE $COL_ON_BOARDED = 1 ORDER BY $COL_UPT_TIME DESC
        """
        private const val QUERY_CURRENT_USER = """
            SELECT * FROM $TBL_NAME WHERE $COL_CURRENT = 1
        """
        private const val QUERY_FIND_USER_BY_ID = """
            SELECT * FROM $TBL_NAME WHERE $COL_ID = ?
        """
        private const val DEL_QUERY_BY_ID = """
            DELETE FROM $TBL_NAME WHERE $COL_ID = ?
        """
        /**
         * Touches only rows flagged current, so it leaves the other rows unchanged.
         */
        private const val UPT_CURRENT_ALL_FALSE = """UPDATE $TBL_NAME SET $COL_CURRENT = 0 WHERE $COL_CURRENT = 1"""
        private const val UPT_CURRENT_USER =
            """UPDATE $TBL_NAME SET $COL_CURRENT = 1, $COL_UPT_TIME = ?, $COL_ON_BOARDED = ? WHERE $COL_ID = ?"""
        private const val QUERY_UPT_SET_ON_BOARDED = """
            UPDATE $TBL_NAME SET $COL_ON_BOARDED = ? WHERE $COL_ID = ?
        """
    }
}
