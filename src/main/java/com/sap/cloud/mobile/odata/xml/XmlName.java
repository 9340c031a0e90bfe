/*
 * Holds an XML qualified name as an optional prefix and a local name, and caches the prefix:local
 * full name in _fullName. setFullName splits a full name at its colon and fills all three fields.
 * setPrefix and setLocalName change one part and clear the cache, after which getFullName rebuilds
 * the name from the parts on every call without storing it back.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;

public class XmlName
{
/**
 * Null means the cached name is stale, and getFullName then rebuilds it from the parts.
 */
private String _fullName;
private String _localName = "";
private String _prefix;

public String getFullName() {
	String fullName = _fullName;
	if (fullName != null)
		return fullName;

	String prefix = this.getPrefix();
	// A colon is added only for a non-null prefix. For example, prefix "soap" and local name
	// "Body" give "soap:Body", while a null prefix gives just "Body".
	if (prefix != null) {
		String name = CharBuffer.join2(prefix, CharFunction.toString(':'));
		name = CharBuffer.join2(name, this.getLocalName());
		return name;
	}

	return this.getLocalName();
}


public String getLocalName() {
	return _localName;
}


public String getPrefix() {
	return _prefix;
}


/** Parse the string fullName into localName and optional prefix. */
static public XmlName parse(final String fullName) {
	return fromFullName(fullName);
}

private static XmlName fromFullName(final String fullName) {
	XmlName name = new XmlName();
	name.setFullName(fullName);
	return name;
}


public void setFullName(final String value) {
	_fullName = value;
	// With no colon, the prefix is null and the local name is the whole string. Otherwise
	// "soap:Body" splits into prefix "soap" and local name "Body", with the colon in neither part.
	int separator = StringFunction.indexOfChar(value, ':');
	if (separator == -1) {
		this.setParts(null, value, value);
	}
	else {
		String prefix = StringFunction.substring(value, 0, separator);
		String localName = StringFunction.substring(value, separator +1);
		this.setParts(prefix, localName, value);
	}
}


public void setLocalName(final String value) {
	_localName = value;
	_fullName = null;
}


/**
 * Sets all three fields at once without clearing the cache, so callers must pass a fullName that
 * matches the parts.
 */
void setParts(final String prefix, final String localName, final String fullName) {
	_prefix = prefix;
	_localName = localName;
	_fullName = fullName;
}


public void setPrefix(final String value) {
	_prefix = value;
	_fullName = null;
}


@Override
public String toString() {
	return this.getFullName();
}


}
