// Stand-in for the SAP mobile SDK's OpenForTesting marker annotation (not served by any registry).
package com.sap.cloud.mobile.foundation.mobileservices

@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
