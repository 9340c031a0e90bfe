// Stand-in for the SDK's flowv2 flow view model (not in the tree, not served): the flow a FlowActivity
// runs and its business data, kept across configuration changes.
package com.sap.cloud.mobile.flowv2.core

import androidx.lifecycle.ViewModel

class FlowViewModel : ViewModel() {
    val businessData = BusinessDataMap()
    internal var flow: Flow? = null
}
