// Stand-in for the SAP mobile SDK's EmptyUsageUploadException (not served by any registry): thrown
// when there is no usage data to upload.
package com.sap.cloud.mobile.foundation.common

import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode

object EmptyUsageUploadException : SDKExceptions("No usage data to upload.", ServiceErrorCode.USAGE_SERVICE_UPLOAD_EMPTY)
