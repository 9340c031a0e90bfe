/*
 * Declares a Property subtype for structural properties that adds no members of its own.
 */
package com.sap.cloud.mobile.odata;

public class StructuralProperty extends Property
{

}
