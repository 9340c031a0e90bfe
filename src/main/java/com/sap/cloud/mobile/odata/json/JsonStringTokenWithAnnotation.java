/*
 * A string token whose hasAnnotation reports true; in every other respect it behaves like
 * JsonStringToken.
 */
package com.sap.cloud.mobile.odata.json;

class JsonStringTokenWithAnnotation extends JsonStringToken {
  public JsonStringTokenWithAnnotation(String value) {
    super(value);
  }

  @Override boolean hasAnnotation() {
    return true;
  }

}
