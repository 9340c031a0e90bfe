package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.http.HttpStatusText;

/**
 * An exception resulting from a failed request to a data service.
 *
 */
public class DataServiceException extends DataException
{
	protected DataServiceException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public DataServiceException()
	{
		super();
	}

	/**
	 * Get the protocol-specific response returned by the data service.
	 */
	public final ErrorResponse getResponse()
	{
		return response;
	}

	/**
	 * Get the protocol-specific status code returned by the data service.
	 */
	public final int getStatus()
	{
		return status;
	}

	/**
	 * Get the protocol-specific status code returned by the data service as a string.
	 */
	public String getStatusText()
	{
		return httpStatusText(this.getStatus());
	}

	/**
	 * A status of 0 means no status was set, so the text is empty and no lookup is made.
	 */
	private static String httpStatusText(int code)
	{
		if (code == 0)
			return "";
		return HttpStatusText.forCode(code);
	}

	/**
	 * Create a service failure exception for a not-implemented method.
	 */
	public static DataServiceException notImplemented(String methodName)
	{
		// Uses 501, the HTTP status for Not Implemented.
		return Any_as_data_DataServiceException.cast(DataServiceException.withStatus(
			501,
			CharBuffer.join2("Method Not Implemented: ", methodName)).safe());
	}

	public final void setResponse(ErrorResponse value)
	{
		response = value;
	}

	public final void setStatus(int value)
	{
		status = value;
	}

	public static DataServiceException withCause(RuntimeException cause)
	{
		return newWithCause(cause);
	}

	public static DataServiceException withCauseAndMessage(RuntimeException cause, String message)
	{
		return newWithCauseAndMessage(cause, message);
	}

	public static DataServiceException withMessage(String message)
	{
		return newWithMessage(message);
	}

	/**
	 * Create a service failure exception with the given status code and response.
	 */
	public static DataServiceException withResponse(int status, String reason, ErrorResponse response)
	{
		DataServiceException e = withStatus(status, reason);
		e.setResponse(response);
		return e;
	}

	/**
	 * Create a service failure exception with the given status code.
	 */
	public static DataServiceException withStatus(int status)
	{
		return withStatus(status, null);
	}

	/**
	 * Create a service failure exception with the given status code and detail text (optional).
	 */
	public static DataServiceException withStatus(int status, String detail)
	{
		// Blank or whitespace-only detail becomes null, so no trailing "; " is added. A null
		// detail is first turned into an empty string, so trim is never given null.
		detail = StringDefault.nullIfEmpty(StringFunction.trim(StringDefault.emptyIfNull(detail)));
		// Example: status 404 with detail "x" gives "HTTP status 404 (" + status text + "); x".
		String message = CharBuffer.join4(CharBuffer.join2("HTTP status ", IntFunction.toString(status)), " (", httpStatusText(status), ")");
		if (detail != null)
			message = CharBuffer.join3(message, "; ", detail);
		return newWithStatus(message, status);
	}

	private static DataServiceException newWithCause(RuntimeException cause)
	{
		// The message is null here, so the message text comes from the cause chain, if at all.
		DataServiceException result = new DataServiceException(null, cause);
		result.setCause(cause);
		return result;
	}

	private static DataServiceException newWithCauseAndMessage(RuntimeException cause, String message)
	{
		DataServiceException result = new DataServiceException(message, cause);
		result.setCause(cause);
		result.setMessage(message);
		return result;
	}

	private static DataServiceException newWithMessage(String message)
	{
		DataServiceException result = new DataServiceException(message, null);
		result.setMessage(message);
		return result;
	}

	private static DataServiceException newWithStatus(String message, int status)
	{
		DataServiceException result = new DataServiceException(message, null);
		result.setMessage(message);
		result.setStatus(status);
		return result;
	}

	private ErrorResponse response;
	/**
	 * 0 means no status was set; getStatusText then returns an empty string.
	 */
	private int status = 0;
}
