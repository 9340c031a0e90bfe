// Stand-in for the SAP mobile SDK's OpenForTesting marker annotation of the model package (not served
// by any registry).
package com.sap.cloud.mobile.foundation.model

@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
