package com.sap.cloud.mobile.odata;

/**
 * Defines an error response as defined in `error` structure of OData v4 specification.
 */
public class ErrorResponse {

  /**
   * Returns a service-defined error code. This code serves
   * as a sub-status for the HTTP error code specified in the response.
   */
  public final String getCode() {
    return code_;
  }

  /**
   * Returns the content ID for this response that matches the corresponding request in the batch.
   *
   * @return Content ID.
   */
  public final String getContentID() {
    return contentID_;
  }

  /**
   * Returns a collection of details about the error.
   */
  public final ErrorResponseList getDetails() {
    return details_;
  }

  /**
   * Returns the inner error details.
   */
  public final String getInnerDetails() {
    return innerDetails_;
  }

  /**
   * Returns the response language. Specifies the language for sub-elements in `target`, `innererror`,
   * and property values where `isLanguageDependent(Boolean)` is true.
   */
  public final String getLanguage() {
    return language_;
  }

  /**
   * Returns a human-readable representation of the error.
   */
  public final String getMessage() {
    return message_;
  }

  /**
   * Returns the raw response returned from the server.
   */
  public final Object getRawResponse() {
    return rawResponse_;
  }

  /**
   * Returns the target of the error (for example, a property name).
   */
  public final String getTarget() {
    return target_;
  }

  /**
   * Sets a service-defined error code. This code serves
   * as a sub-status for the HTTP error code specified in the response.
   */
  public final void setCode(String code) {
    code_ = code;
  }

  /**
   * Sets the content ID for this response that matches the corresponding request in the batch.
   *
   * @param contentID content ID.
   */
  public final void setContentID(String contentID) {
    contentID_ = contentID;
  }

  /**
   * Sets a collection of details about the error.
   */
  public final void setDetails(ErrorResponseList details) {
    details_ = details;
  }

  /**
   * Sets the inner error details, if present.
   *
   * @param innerDetails inner details.
   */
  public final void setInnerDetails(String innerDetails) {
    innerDetails_ = innerDetails;
  }

  /**
   * Sets the response language. Specifies the language for sub-elements in `target`, `innererror`,
   * and property values where `isLanguageDependent(Boolean)` is true.
   */
  public final void setLanguage(String language) {
    language_ = language;
  }

  /**
   * Sets a human-readable representation of the error.
   */
  public final void setMessage(String message) {
    message_ = message;
  }

  /**
   * Sets the raw response returned from the server.
   */
  public final void setRawResponse(Object rawResponse) {
    rawResponse_ = rawResponse;
  }

  /**
   * Sets the target of the error (for example, a property name).
   */
  public final void setTarget(String target) {
    target_ = target;
  }

  /**
   * Returns the string representation of this error response.
   */
  @Override
  public String toString() {
    // The output nests the fields under an "error" object; code and message are always written,
    // and the other fields only when they are present.
    AnyMap message = new AnyMap();
    message.set("code", StringValue.of(getCode()));
    message.set("message", StringValue.of(getMessage()));
    if (getLanguage() != null) {
      message.set("language", StringValue.ofNullable(getLanguage()));
    }
    if (getTarget() != null) {
      message.set("target", StringValue.ofNullable(getTarget()));
    }
    // Details are left out when the list is empty, which is its default because details_ starts as
    // a new empty list.
    if (getDetails().length() != 0) {
      message.set("details", getDetails());
    }
    if (getInnerDetails() != null) {
      message.set("innerDetails", StringValue.ofNullable(getInnerDetails()));
    }
    AnyMap result = new AnyMap();
    result.set("error", message);
    return result.toString();
  }

  /**
   * code_ and message_ default to "", so toString never passes null to StringValue.of for them.
   */
  private String code_ = "";
  private String contentID_;
  /**
   * Each instance starts with its own empty details list, so getDetails returns a list rather than
   * null unless setDetails(null) is called.
   */
  private ErrorResponseList details_ = new ErrorResponseList();
  private String innerDetails_;
  private String language_;
  private String message_ = "";
  private Object rawResponse_;
  private String target_;
}
