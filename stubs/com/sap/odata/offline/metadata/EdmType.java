// Stands in for the SAP mobile SDK class com.sap.odata.offline.metadata.EdmType (not in the tree): the EDM primitive
// types as the offline metadata tables record them, written from its callers. The IDs are those of the same types in
// com.sap.smp.client.odata.offline.lodata.EdmType; the facets follow the OData CSDL rules (MaxLength for binary,
// stream and string; Precision for decimal and the temporal types; Scale for decimal).
package com.sap.odata.offline.metadata;

public enum EdmType {
    EDM_BINARY(1, "Edm.Binary", true, false, false),
    EDM_BOOLEAN(2, "Edm.Boolean", false, false, false),
    EDM_BYTE(3, "Edm.Byte", false, false, false),
    EDM_DATETIME(4, "Edm.DateTime", false, true, false),
    EDM_DATETIME_OFFSET(5, "Edm.DateTimeOffset", false, true, false),
    EDM_DECIMAL(6, "Edm.Decimal", false, true, true),
    EDM_DOUBLE(7, "Edm.Double", false, false, false),
    EDM_GUID(8, "Edm.Guid", false, false, false),
    EDM_INT16(9, "Edm.Int16", false, false, false),
    EDM_INT32(10, "Edm.Int32", false, false, false),
    EDM_INT64(11, "Edm.Int64", false, false, false),
    EDM_SINGLE(12, "Edm.Single", false, false, false),
    EDM_SBYTE(13, "Edm.SByte", false, false, false),
    EDM_STRING(14, "Edm.String", true, false, false),
    EDM_TIME(15, "Edm.Time", false, true, false),
    EDM_TIME_OF_DAY(16, "Edm.TimeOfDay", false, true, false),
    EDM_DURATION(17, "Edm.Duration", false, true, false),
    EDM_DATE(18, "Edm.Date", false, false, false),
    EDM_STREAM(19, "Edm.Stream", true, false, false),

    EDM_GEOGRAPHY(21, "Edm.Geography", false, false, false),
    EDM_GEOGRAPHY_POINT(22, "Edm.GeographyPoint", false, false, false),
    EDM_GEOGRAPHY_LINE_STRING(23, "Edm.GeographyLineString", false, false, false),
    EDM_GEOGRAPHY_POLYGON(24, "Edm.GeographyPolygon", false, false, false),
    EDM_GEOGRAPHY_MULTI_POINT(25, "Edm.GeographyMultiPoint", false, false, false),
    EDM_GEOGRAPHY_MULTI_LINE_STRING(26, "Edm.GeographyMultiLineString", false, false, false),
    EDM_GEOGRAPHY_MULTI_POLYGON(27, "Edm.GeographyMultiPolygon", false, false, false),
    EDM_GEOGRAPHY_COLLECTION(28, "Edm.GeographyCollection", false, false, false),

    EDM_GEOMETRY(29, "Edm.Geometry", false, false, false),
    EDM_GEOMETRY_POINT(30, "Edm.GeometryPoint", false, false, false),
    EDM_GEOMETRY_LINE_STRING(31, "Edm.GeometryLineString", false, false, false),
    EDM_GEOMETRY_POLYGON(32, "Edm.GeometryPolygon", false, false, false),
    EDM_GEOMETRY_MULTI_POINT(33, "Edm.GeometryMultiPoint", false, false, false),
    EDM_GEOMETRY_MULTI_LINE_STRING(34, "Edm.GeometryMultiLineString", false, false, false),
    EDM_GEOMETRY_MULTI_POLYGON(35, "Edm.GeometryMultiPolygon", false, false, false),
    EDM_GEOMETRY_COLLECTION(36, "Edm.GeometryCollection", false, false, false);

    private final int id;
    private final String name;
    private final boolean maxLengthApplies;
    private final boolean precisionApplies;
    private final boolean scaleApplies;

    EdmType(int id, String name, boolean maxLengthApplies, boolean precisionApplies, boolean scaleApplies) {
        this.id = id;
        this.name = name;
        this.maxLengthApplies = maxLengthApplies;
        this.precisionApplies = precisionApplies;
        this.scaleApplies = scaleApplies;
    }

    public int getID() {
        return id;
    }

    /** The qualified EDM name, e.g. "Edm.String". */
    public String getName() {
        return name;
    }

    public boolean getMaxLengthAppliesToType() {
        return maxLengthApplies;
    }

    public boolean getPrecisionAppliesToType() {
        return precisionApplies;
    }

    public boolean getScaleAppliesToType() {
        return scaleApplies;
    }
}
