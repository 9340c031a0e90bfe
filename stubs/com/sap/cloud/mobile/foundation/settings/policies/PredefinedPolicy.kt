// Stand-in for the SAP mobile SDK's PredefinedPolicy (not served by any registry): the base of the
// client policies the server defines.
package com.sap.cloud.mobile.foundation.settings.policies

abstract class PredefinedPolicy {
    /** The policy as JSON, default values written too. */
    abstract fun toStringWithDefaultValues(): String
}
