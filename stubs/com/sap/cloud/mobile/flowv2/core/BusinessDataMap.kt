// Stand-in for the SDK's flowv2 BusinessDataMap (not in the tree, not served): the data a running flow
// and its steps share.
package com.sap.cloud.mobile.flowv2.core

import com.sap.cloud.mobile.flowv2.model.FlowInterruptEvent

class BusinessDataMap {
    private val data = LinkedHashMap<String, Any>()

    /** Set by the activity that shows the flow; shows the interrupt events the flow raises. */
    internal var interruptHandler: ((FlowInterruptEvent) -> Unit)? = null

    fun getBusinessData(key: String): Any? = synchronized(data) { data[key] }

    @JvmName("getTypedBusinessData")
    @Suppress("UNCHECKED_CAST")
    fun <T> getBusinessData(key: String): T? = synchronized(data) { data[key] as T? }

    fun setBusinessData(key: String, value: Any?) {
        synchronized(data) {
            if (value == null) data.remove(key) else data[key] = value
        }
    }

    fun clear() = synchronized(data) { data.clear() }

    /** A copy of the data as it is now. */
    fun backup(): Map<String, Any> = synchronized(data) { LinkedHashMap(data) }
}
