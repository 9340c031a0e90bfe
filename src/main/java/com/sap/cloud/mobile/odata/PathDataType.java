package com.sap.cloud.mobile.odata;

/**
 * Data types used internally for data paths.
 */
abstract class PathDataType {

    /** Internal use only. */
    public static final DataType ANNOTATION_PATH = DataType.newType(58, "AnnotationPath");

    /** Internal use only. */
    public static final DataType DYNAMIC_PATH = DataType.newType(62, "DynamicPath");

    /** Internal use only. */
    public static final DataType NAVIGATION_PATH = DataType.newType(60, "NavigationPath");

    /** Internal use only. */
    public static final DataType PATH = DataType.newType(56, "DataPath");

    /** Internal use only. */
    public static final DataType PATH_EXPRESSION = DataType.newType(57, "PathExpression");

    /** Internal use only. */
    public static final DataType PROPERTY_PATH = DataType.newType(61, "PropertyPath");

    /** Internal use only. */
    public static final DataType STRUCTURAL_PATH = DataType.newType(59, "StructuralPath");

    /** Internal use only. */
    public static final DataType TARGET_PATH = DataType.newType(63, "TargetPath");

}
