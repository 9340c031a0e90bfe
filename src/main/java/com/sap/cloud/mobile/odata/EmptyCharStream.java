/*
 * An empty, read-only character stream: reading ends at once and the metadata is always null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.ImmutableException;

class EmptyCharStream extends CharStream
{
  public ImmutableException immutable()
  {
    return ImmutableException.withMessage("CharStream.empty");
  }

  public void setEntityTag(String v)
  {
    Ignore.valueOf_nullableString(v);
    // Each setter throws, so the shared empty stream can never be changed.
    throw immutable();
  }

  public void setFileName(String v)
  {
    Ignore.valueOf_nullableString(v);
    throw immutable();
  }

  public void setMediaType(String v)
  {
    Ignore.valueOf_nullableString(v);
    throw immutable();
  }

  public String getEntityTag()
  {
    return null;
  }

  public String getFileName()
  {
    return null;
  }

  public String getMediaType()
  {
    return null;
  }

  public int readChar()
  {
    // -1 signals end of stream on the first read.
    return - 1;
  }

}
