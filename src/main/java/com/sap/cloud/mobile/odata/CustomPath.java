package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;

/**
 * Describes how a property is related to an MLR defined custom entity property.
 */
public class CustomPath {
	private String atomChild_;
	private Property myProperty_;
	/**
	 * Defaults to "" rather than null, so getAtomElement on a plain new instance returns an empty
	 * string.
	 */
	private String atomElement_ = "";
	private boolean keepInContent_ = false;

	/**
	 * Provides a CustomPath instance for the given MLR entity property's SAP:atom-target attribute value.
	 *
	 * @param target - An MLR entity property atom-target identifier.
	 * @return A custom entity path or null if the target is not a known syndication target.
	 */
	public static CustomPath fromTarget(
		String target
	) {
		CustomPath result;
		String t;
		// Matching is exact and case-sensitive; only these twelve names are recognised.
		if (StringOperator.equal(target, "SyndicationAuthorEmail")) {
			t = "author/email";
		}
		else if (StringOperator.equal(target, "SyndicationAuthorName")) {
			t = "author/name";
		}
		else if (StringOperator.equal(target, "SyndicationAuthorUri")) {
			t = "author/uri";
		}
		else if (StringOperator.equal(target, "SyndicationContributorEmail")) {
			t = "contributor/email";
		}
		else if (StringOperator.equal(target, "SyndicationContributorName")) {
			t = "contributor/name";
		}
		else if (StringOperator.equal(target, "SyndicationContributorUri")) {
			t = "contributor/uri";
		}
		else if (StringOperator.equal(target, "SyndicationPublished")) {
			t = "published";
		}
		else if (StringOperator.equal(target, "SyndicationRights")) {
			t = "rights";
		}
		else if (StringOperator.equal(target, "SyndicationSubtitle")) {
			t = "subtitle";
		}
		else if (StringOperator.equal(target, "SyndicationSummary")) {
			t = "summary";
		}
		else if (StringOperator.equal(target, "SyndicationTitle")) {
			t = "title";
		}
		else if (StringOperator.equal(target, "SyndicationUpdated")) {
			t = "updated";
		}
		else {
			// Unknown or null targets yield null rather than a path; callers must check for it.
			return null;
		}
		// Every target is split at the first "/": "author/email" gives atomElement "author" and
		// atomChild "email"; a path with no slash sets only atomElement and leaves atomChild null.
		String path = NullableString.getValue(t);
		int slashIndex = StringFunction.indexOf(path, "/");
		if (slashIndex != -1) {
			result = _new(StringFunction.substring(path, slashIndex + 1), StringFunction.substring(path, 0, slashIndex));
		}
		else {
			result = _new(path);
		}
		return result;
	}

	/**
	 * Returns the atomChild value.
	 *
	 * @return The atomChild property value.
	 */
	public final String getAtomChild() {
		return atomChild_;
	}

	/**
	 * Returns the atomElement value.
	 *
	 * @return The atomElement property value.
	 */
	public final String getAtomElement() {
		return atomElement_;
	}

	/**
	 * Returns the keepInContent value.
	 *
	 * @return The keepInContent property value.
	 */
	public final boolean getKeepInContent() {
		return keepInContent_;
	}

	/**
	 * Returns the myProperty value.
	 *
	 * @return The myProperty property value.
	 */
	public final Property getMyProperty() {
		// Unlike the other getters, this one goes through CheckProperty with the property name, so
		// an unassigned myProperty is not simply returned as null.
		return (Property)CheckProperty.isDefined(this, "myProperty", myProperty_);
	}

	/**
	 * Assigns a value to the atomChild property.
	 *
	 * @param newValue - A string value.
	 */
	public final void setAtomChild(
		String newValue
	) {
		atomChild_ = newValue;
	}

	/**
	 * Assigns a value to the atomElement property.
	 *
	 * @param newValue - A string value.
	 */
	public final void setAtomElement(
		String newValue
	) {
		atomElement_ = newValue;
	}

	/**
	 * Assigns a value to the keepInContent property.
	 *
	 * @param newValue - A boolean value.
	 */
	public final void setKeepInContent(
		boolean newValue
	) {
		keepInContent_ = newValue;
	}

	/**
	 * Assigns a value to the myProperty property.
	 *
	 * @param newValue - A property.
	 */
	public final void setMyProperty(
		Property newValue
	) {
		myProperty_ = newValue;
	}

	/**
	 * p1 is the child and p2 the element, the reverse of their order in the "element/child" path.
	 */
	private static CustomPath _new(
		String p1,
		String p2
	) {
		CustomPath result = new CustomPath();
		result.setAtomChild(p1);
		result.setAtomElement(p2);
		return result;
	}

	private static CustomPath _new(
		String p1
	) {
		CustomPath result = new CustomPath();
		result.setAtomElement(p1);
		return result;
	}
}
