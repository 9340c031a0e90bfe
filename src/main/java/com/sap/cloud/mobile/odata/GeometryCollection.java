package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.StringFunction;

/**
 * Represents a collection of geometry values.
 */
public class GeometryCollection extends GeometryValue {

    /**
     * Casts a value to GeometryCollection.
     * @param value the value
     * @return the value is returned if it is an instance of class GeometryCollection; otherwise null
     */
    public static GeometryCollection castOptional(DataValue value) { return Any_asNullable_data_GeometryCollection.cast(value); }

    /**
     * Casts a value to GeometryCollection.
     * @param value the value
     * @return the value is returned if it is an instance of class GeometryCollection
     * @throws ClassCastException if the value is not null and not an instance of class GeometryCollection
     */
    public static GeometryCollection castRequired(DataValue value) { return Any_as_data_GeometryCollection.cast(value); }

    public GeometryCollection() {
    }

    /**
     * Formats the value's components as well-known text without the SRID segment.
     */
    @Override
    public String formatWKT() {
        return formatWKT(false);
    }

    /**
     * Formats the value's components as well-known text.
     * @param srid true means include the SRID segment in the text
     */
    @Override
    public String formatWKT(boolean srid) {
        // Each member is formatted with srid false, so only the collection itself carries an SRID
        // prefix. For example, two points give "Collection(" + p1 + "," + p2 + ")".
        return CharBuffer.join4(WellKnownText.optionalSRID(getSrsCode(), srid), "Collection(", List_map_GeometryValueList_StringList.call(
                getGeometries(), (GeometryValue myItem) -> { return myItem.formatWKT(false); }).join(","), ")");
    }

    /**
     * Gets the specific data type of this value.
     */
    @Override
    public DataType getDataType() { return BasicType.GEOMETRY_COLLECTION; }

    /**
     * Gets the geometry values.
     */
    public final GeometryValueList getGeometries() {
        return (GeometryValueList)CheckProperty.isDefined(this, "geometries", geometries_);
    }

    /**
     * Parses an instance from a string in GeoJSON format.
     * @param json the string
     */
    public static GeometryCollection parse(String json) {
        return Any_as_data_GeometryCollection.cast(parseAny(json, BasicType.GEOMETRY_COLLECTION));
    }

    /**
     * Parses an instance from a well-known text string.
     * @param wkt the string
     */
    public static GeometryCollection parseWKT(String wkt) {
        return parseWKT(wkt, false);
    }

    /**
     * Parses an instance from a well-known text string with an option to include the SRID segment.
     * @param wkt the string
     * @param srid true means include the SRID segment in the text
     */
    public static GeometryCollection parseWKT(String wkt, boolean srid) {
        // Geometry parsing starts from SRID 0, unlike geography parsing, which starts from 4326.
        MutableInt mySrid = newIntHolder(0);
        final String rest = WellKnownText.afterParsingSRID(wkt, mySrid, srid);
        // The expected keyword is chosen by testing the original wkt for a leading "G", not the
        // text after the SRID segment. With srid true, text beginning with an SRID segment is
        // therefore expected to say "Collection".
        final String rest2 = WellKnownText.expectKindParens(rest, (StringFunction.startsWith(wkt, "G") ? "GeometryCollection" : 
                "Collection"), true);
        // The text is split on top-level commas, and each part is parsed as a separate geometry
        // value of any kind.
        final StringList parts = WellKnownText.splitWithComma(rest2);
        // The collection starts with a new empty list so that getGeometries() passes its defined
        // check while the members are added.
        GeometryCollection myResult = newCollection(new GeometryValueList(), mySrid.getValue());
        for (int i = 0; i < parts.length(); i += 1) {
            // Each member is parsed with srid false, so members keep their own defaults and do not
            // inherit the collection's SRID.
            GeometryValue value = GeometryValue.parseAnyWKT(parts.get(i), false);
            myResult.getGeometries().add(value);
        }
        return myResult;
    }

    /**
     * Sets the geometry values.
     */
    public final void setGeometries(GeometryValueList geometries_) {
        this.geometries_ = geometries_;
    }

    private static MutableInt newIntHolder(int value) {
        MutableInt value2 = new MutableInt();
        value2.setValue(value);
        return value2;
    }

    private static GeometryCollection newCollection(GeometryValueList geometries, int srid) {
        GeometryCollection value = new GeometryCollection();
        value.setGeometries(geometries);
        value.setSrsCode(srid);
        return value;
    }

    private GeometryValueList geometries_;

}
