/*
 * Bit flags for the CSDL parser, combined with bitwise OR into the int the parser returns from
 * getCsdlOptions and tested with bitwise AND, as CsdlIdentifier does for DISABLE_NAME_VALIDATION.
 * Each single option occupies its own bit, and the IGNORE_ALL_ constants are unions of the flags
 * declared just before them.
 */
package com.sap.cloud.mobile.odata.csdl;

/** Public parsing options. */

public abstract class CsdlOption {

    //
    // Public parsing options
    //
    public static final int PROCESS_MIXED_VERSIONS = 0x00_01;
    public static final int RETAIN_ORIGINAL_TEXT = 0x00_02;
    public static final int RETAIN_RESOLVED_TEXT = 0x00_04;

    public static final int IGNORE_EXTERNAL_REFERENCES = 0x00_08;
    public static final int IGNORE_INTERNAL_REFERENCES = 0x00_10;
    public static final int IGNORE_STANDARD_REFERENCES = 0x00_20;
    /**
     * Equals 0x38; a nonzero AND with it means at least one of the three flags is set, not all of
     * them.
     */
    public static final int IGNORE_ALL_REFERENCES = IGNORE_EXTERNAL_REFERENCES | IGNORE_INTERNAL_REFERENCES | IGNORE_STANDARD_REFERENCES;

    public static final int IGNORE_EDM_ANNOTATIONS = 0x00_40;
    public static final int IGNORE_XML_ANNOTATIONS = 0x00_80;
    public static final int IGNORE_ALL_ANNOTATIONS = IGNORE_EDM_ANNOTATIONS | IGNORE_XML_ANNOTATIONS;

    public static final int IGNORE_UNDEFINED_TERMS = 0x01_00;
    public static final int RESOLVE_UNDEFINED_TERMS = 0x02_00;
    public static final int WARN_ABOUT_UNDEFINED_TERMS = 0x04_00;

    public static final int TRACE_PARSING_OF_ELEMENTS = 0x08_00;
    /**
     * Bit values are out of declaration order here: ALLOW_CASE_CONFLICTS is 0x2000 and
     * DISABLE_NAME_VALIDATION 0x1000, and 0x4000 is not assigned to any option, so check every
     * value before choosing a bit for a new one.
     */
    public static final int ALLOW_CASE_CONFLICTS = 0x20_00;
    public static final int DISABLE_NAME_VALIDATION = 0x10_00;
    public static final int DEFAULT_VARIABLE_SCALE = 0x80_00;
    public static final int DEFAULT_VARIABLE_SRID = 0x01_0000;

    public static final int DISABLE_FACET_WARNINGS = 0x02_0000;
    public static final int STRICT_FACET_WARNINGS = 0x04_0000;

    public static final int DISABLE_LOGGING_OF_ERRORS = 0x08_0000;
    public static final int DISABLE_LOGGING_OF_WARNINGS = 0x10_0000;

    public static final int FAIL_IF_PROVIDER_INCOMPATIBLE = 0x20_0000;
    public static final int WARN_IF_PROVIDER_INCOMPATIBLE = 0x40_0000;

    public static final int LOG_WITH_UNQUALIFIED_FILE_NAMES = 0x80_0000;

    public static final int EXCLUDE_SERVER_ONLY_ELEMENTS = 0x01_000000;

    public static final int CSDL_COMPATIBILITY_CHECK = 0x02_000000;

    public static final int SYNTHESIZE_TARGET_SETS = 0x08_000000;

    /**
     * Takes 0x04000000, the bit below SYNTHESIZE_TARGET_SETS, although it is declared after it.
     */
    public static final int ALLOW_INCONSISTENT_NULLABILITY = 0x04_000000;
}
