/*
 * Declares a query value kind whose subclasses must each convert themselves into a data path.
 */
package com.sap.cloud.mobile.odata;

public abstract class PropertyPath extends QueryValue {

    public abstract DataPath toPath();

}
