/*
 * Lists the supported OData protocol versions, each carrying the version string the service
 * reports.
 */
package com.sap.odata.offline.metadata;

@SuppressWarnings("nls")
public enum ODataVersion {
  V2   ("2.0"), 
  V4   ("4.0"),
  V4_01("4.01");
  
  private String versionString;
  
  private ODataVersion(String versionString) {
    this.versionString = versionString;
  }

  public String getVersionString() {
    return this.versionString;
  }
  
  /**
   * Based on String.hashCode of the version string, so the value is the same on every run.
   */
  public int getHashCode() {
      return this.versionString.hashCode();
  }

  /**
   * Null, empty and unrecognized strings all fall back to V2. A trailing semicolon is accepted for
   * 4.0 and 4.01, so "4.0;" gives V4, while "2.0;" reaches V2 only through the fallback.
   */
  public static ODataVersion getODataVersionFromString(String versionString) {
    if(versionString == null || "".equals(versionString)) {
      return ODataVersion.V2;
    }
    if(ODataVersion.V2.versionString.equals(versionString)) {
      return ODataVersion.V2;
    }
    if(ODataVersion.V4.versionString.equals(versionString)) {
      return ODataVersion.V4;
    }
    if((ODataVersion.V4.versionString+";").equals(versionString)) {
      return ODataVersion.V4;
    }
    if(ODataVersion.V4_01.versionString.equals(versionString)) {
      return ODataVersion.V4_01;
    }
    if((ODataVersion.V4_01.versionString+";").equals(versionString)) {
      return ODataVersion.V4_01;
    }
    return ODataVersion.V2;
  }
}
