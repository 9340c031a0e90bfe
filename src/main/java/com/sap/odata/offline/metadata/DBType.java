package com.sap.odata.offline.metadata;

/**
 * SQL Anywhere Data types.
 *
 */
public enum DBType
{
    /**
     *          Small integer - signed binary integer of size 2 bytes.
     *
     */
    SMALL_INT(1, 5, "SMALLINT"),
    /**
     *          Integer - signed binary integer of size 4 bytes.
     *
     */
    INTEGER(2, 4, "INTEGER"),
    /**
     *          Signed numeric value of a specified precision and scale.
     *
     */
    NUMERIC(3, 2, "NUMERIC"),
    /**
     *          Signed binary numerical data approximating a real number
     *          with a range and precision identical to that of the IEEE
     *          single precision (32-bit) standard.
     *
     */
    FLOAT(4, 6, "FLOAT"),
    /**
     *          Signed binary numerical data approximating a real number
     *          with double precision.
     *
     */
    DOUBLE(5, 8, "DOUBLE"),
    /**
     *          States values of a year, month and day.  Membership in the
     *          DATE data type doesn't indicate precision of any field.
     *
     */
    DATE(6, 91, "DATE"),
    /**
     *          Character data string.
     *
     */
    CHAR(7, 1, "CHAR"),
    /**
     *          Fixed length character data string.
     *
     */
    FIXCHAR(8, 1, "FIXCHAR"),
    /**
     *          Variable length character data string.
     *
     */
    VARCHAR(9, 12, "VARCHAR"),
    /**
     *          Arbitrary length character data string less than or equal to
     *          2^31 characters in length.
     *
     */
    LONG_VARCHAR(10, -1, "LONG VARCHAR"),
    /**
     *          String of byte of fixed length.
     *
     */
    BINARY(11, -2, "BINARY"),
    /**
     *          Arbitrary length string of byte less than or equal to 2^31
     *          bytes in length.
     *
     */
    LONG_BINARY(12, -4, "LONG BINARY"),
    /**
     *          States values of a year, month, day hour, and fraction of a
     *          second.  Membership in the TIMESTAMP data type doesn't
     *          indicate precision of any field.
     *
     */
    TIMESTAMP(13, 93, "TIMESTAMP"),
     /**
     *
     *          States values of a day.  Membership in the TIME data type
     *          doesn't indicate precision of any field.
     *
     */
    TIME(14, 92, "TIME"),
    /**
     *          Container for a geometry data type.
     *
     */
    ST_GEOMETRY(15, -1, "LONG VARCHAR"),
    /**
     *          Small integer - signed binary integer of size 1 byte.
     *
     */
    TINY_INT(16, -6, "TINYINT"),
    /**
     *          Big integer - signed binary integer of size 8 bytes.
     *
     */
    BIGINT(17, -5, "BIGINT"),
    /**
     *          Unsigned medium integer - unsigned binary integer of size 4
     *          bytes.
     *
     */
    UNSIGNED_INT(18, -5, "UNSIGNED INTEGER"),
    /**
     *          Unsigned small integer - unsigned binary integer of size 2
     *          bytes.
     *
     */
    UNSIGNED_SMALL_INT(19, 4, "UNSIGNED SMALLINT"),
    /**
     *          Unsigned large integer - unsigned binary integer of size 8
     *          bytes.
     *
     */
    UNSIGNED_BIGINT(20, 3, "UNSIGNED BIGINT"),
    /**
     *          _Bit_ - data type with either of two values, one and zero,
     *          internally storing binary digit value one and one state only.
     *
     */
    BIT(21, -7, "BIT"),
    /**
     *          Timestamp with a time zone.
     *
     */
    TIMESTAMP_ZONE(22, 12, "TIMESTAMP WITH TIME ZONE"),
    /**
     *          Signed fixed length decimal of a specified precision and scale.
     *
     */
    DECIMAL(23, 3, "DECIMAL"),
    /**
     *          Variable length binary string.
     *
     */
    VARBINARY(24, -3, "VARBINARY"),
    /**
     *          Globally unique identifier <32 bits>-<16 bits>-<16 bits>-<16 bits>-<48 bits>.
     *
     */
    UUID(25, 12, "UNIQUEIDENTIFIER"),
    /**
     *          Variable length bit string.
     *
     */
    VARBIT(26, -4, "LONG VARBINARY"),
    /**
     *          Arbitrary length string of bit less than or equal to 2^31 bits
     *          in length.
     *
     */
    LONG_VARBIT(27, -4, "LONG VARBINARY"),

    /**
     *          XML data type.
     *
     */
    XML(28, 2009, "XML"),

    /**
     *          Unicode CHAR column.
     *
     */
    NCHAR(29, -15, "NCHAR"),
    /**
     *          Unicode fixed length CHAR(x) column.
     *
     */
    NFIXCHAR(30, -15, "NFIXCHAR"),
    /**
     *          Unicode VARCHAR column.
     *
     */
    NVARCHAR(31, -9, "NVARCHAR"),
    /**
     *          Unicode LONG VARCHAR column
     *
     */
    LONG_NVARCHAR(32, -16, "LONG NVARCHAR"),
    /**
     *          Row identifier (stored as a 64-bit unsigned integer)
     *
     */
    ROWID(33, -5, "ROWID"),
    /**
     *          States values of a year, month, day hour, minute, second, and fraction of a
     *          second.  Membership in the DATETIME data type doesn't
     *          indicate precision of any field.
     *
     */
    DATETIME(34, 93, "TIMESTAMP"),
    /**
     *          Boolean data type with either of two values, "true" and
     *          "false", internally stored as a bit.
     *
     */
    BOOLEAN(35, 16, "BOOLEAN"),
    /**
     *          column which was created explicitly with a type 'NULL' or
     *          a UNION column with no objects merged.
     *
     */
    NULL(36, 0, "NULL"),
    /**
     *          ISO 8601 Duration - 35-character string for representation of
     *          duration type EDM value.
     *
     */
    DURATION(37, 12, "VARCHAR");

    /**
     * Each constant holds an internal id, a JDBC-style SQL type code and the SQL type name used in
     * DDL. toString returns the SQL name, so a column definition prints as that type. Several
     * constants share a SQL name: ST_GEOMETRY maps to LONG VARCHAR, DATETIME to TIMESTAMP,
     * DURATION to VARCHAR, and VARBIT and LONG_VARBIT to LONG VARBINARY. The text form alone
     * therefore cannot be mapped back to a single constant.
     */
    private DBType(final int id, final int sqlType, final String name)
    {
        this.id = id;
        this.sqlType = sqlType;
        this.name = name;
    }
    
    /**
     * Returns the numeric SQL type code given at construction, not the internal id. Different
     * constants can share a code.
     */
    public int getSQLType()
    {
        return sqlType;
    }

    /**
     * Internal id, unique per constant, running 1 to 37 in declaration order.
     */
    public int getID() { return this.id; }

    private final int id;
    private final int sqlType;
    private final String name;
    
    public String toString()
    {
    	return name;
    }
}
