package com.sap.smp.client.odata.offline.lodata;

/**
 * Listener to receive plain text messages from SDK.
 * <p/>
 * An Offline OData Log Listener allows the consumer to receive in plain text the messages
 * logged by the SDK with a severity level equal or superior to what it has been set.
 */
public interface LODataLogListener {

	/**
	 * The threshold severity; messages at this level or above are passed to log.
	 */
	ClientLogLevel getClientLogLevel();

	/**
	 * Receive plain String messages from SDK.
	 * <p/>
	 *
	 * @param clientLogLevel  A constant representing the severity level of the logged message.
	 * @param message         A String representing the plain text message.
	 */
	void log(ClientLogLevel clientLogLevel, String message);
}
