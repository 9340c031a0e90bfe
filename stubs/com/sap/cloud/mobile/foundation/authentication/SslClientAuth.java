// Stand-in for the SAP mobile SDK's SslClientAuth (not served by any registry): the client certificate
// authentication a caller hands to the offline store and the flows; they only pass it on.
package com.sap.cloud.mobile.foundation.authentication;

public interface SslClientAuth {
}
