/*
 * Reads a JDBC result set row by row and turns each column into a DataValue of the requested data
 * type. A caller attaches the JDBC result set to rs and sets the connection wrapper, provider,
 * schema, start time and tracing flags. It then calls next() for each row and getValue() for each
 * column, and finishes with a single close(). getValue works in two steps: types stored in another
 * column form are read by a recursive call with a simpler basic type and then converted, and all
 * other types are read through the matching ResultSet getter, with database-specific handling for
 * LOBs and date/time text. The row count and start time feed the summary trace line that close()
 * writes.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Base16Binary;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.GUID;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonValue;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.time.OffsetDateTime;

/**
 * Wrapper class for JDBC ResultSet
 *
 * @exclude
 */
class SQLResultSetWrapper {

    /**
     * The underlying JDBC result set, assigned by the caller after construction. next, getValue
     * and checkWarnings call it directly, and close sets it back to null after closing it.
     */
    public ResultSet rs;

    /**
     * Defines whether the result set is currently closed.
     */
    public final boolean isClosed() {
        return isClosed_;
    }
    /**
     * Defines whether the result set is currently closed.
     */
    public final void setClosed(boolean value)  {
        isClosed_ = value;
    }
    /**
     * Set by close before the JDBC result set is released; while it is true, another close call is
     * rejected with an error.
     */
    private boolean isClosed_;

    /**
     * Defines the number of rows read from the result set so far.
     */
    public final int getRowCount() {
        return rowCount_;
    }
    /**
     * Defines the number of rows read from the result set so far.
     */
    public final void setRowCount(int value)  {
        rowCount_ = value;
    }
    /**
     * Incremented by next only when it actually moves to a row, so after the final false from next
     * it equals the number of rows read; close reports it.
     */
    private int rowCount_;

    /**
     * Records the start time for the request.
     */
    public final long getStartMS() {
        return startMS_;
    }
    /**
     * Records the start time for the request.
     */
    public final void setStartMS(long value)  {
        startMS_ = value;
    }
    /**
     * Subtracted from SystemClock.milliTime in close to get the query time; if no caller sets it,
     * it stays 0 and the reported time is the raw clock value.
     */
    private long startMS_;

    /**
     * Internal connection state.
     */
    public final SQLConnectionWrapper getCw() {
        // Unlike the plain getters, this getter and the db and schema getters pass the field
        // through CheckProperty.isDefined, with the property's name, before casting it back.
        return (SQLConnectionWrapper) CheckProperty.isDefined(this, "cw", cw_);
    }
    /**
     * Internal connection state.
     */
    public final void setCw(SQLConnectionWrapper value)  {
        cw_ = value;
    }
    private SQLConnectionWrapper cw_;

    /**
     * The currently effective database provider.
     */
    public final SQLDatabaseProvider getDb() {
        return (SQLDatabaseProvider) CheckProperty.isDefined(this, "db", db_);
    }
    /**
     * The currently effective database provider.
     */
    public final void setDb(SQLDatabaseProvider value)  {
        db_ = value;
    }
    private SQLDatabaseProvider db_;

    /**
     * The property whose column is currently being loaded.
     */
    public final Property getLoadingProperty() {
        // getValue reads details from this property that the data type alone does not give: the
        // LOB flag, the system flags for date-only storage and the spatial SRID. It should
        // therefore describe the column being read.
        return loadingProperty_;
    }
    /**
     * The property whose column is currently being loaded.
     */
    public final void setLoadingProperty(Property value)  {
        loadingProperty_ = value;
    }
    private Property loadingProperty_;

    /**
     * The currently effective database schema.
     */
    public final SQLDatabaseSchema getSchema() {
        return (SQLDatabaseSchema) CheckProperty.isDefined(this, "schema", schema_);
    }
    /**
     * The currently effective database schema.
     */
    public final void setSchema(SQLDatabaseSchema value)  {
        schema_ = value;
    }
    private SQLDatabaseSchema schema_;

    /**
     * Defines whether debugging mode is enabled for the current data access operation.
     */
    public final boolean getTraceRequests() {
        return traceRequests_;
    }
    /**
     * Defines whether debugging mode is enabled for the current data access operation.
     */
    public final void setTraceRequests(boolean value)  {
        traceRequests_ = value;
    }
    private boolean traceRequests_;

    /**
     * Defines whether traced requests also trace the loaded data values.
     */
    public final boolean getTraceWithData() {
        return traceWithData_;
    }
    /**
     * Defines whether traced requests also trace the loaded data values.
     */
    public final void setTraceWithData(boolean value)  {
        traceWithData_ = value;
    }
    private boolean traceWithData_;

    /**
     * Initialize components of the result set wrapper that depend on the current request.
     */
    SQLResultSetWrapper() {
        // rs starts out null, so a JDBC result set must be attached before next, getValue or
        // checkWarnings are called.
        rs = null;
        isClosed_ = false;
        rowCount_ = 0;
        startMS_ = 0;
        // Starts from the shared NO_LOADING_PROPERTY placeholder instead of null, so getValue can
        // call getLoadingProperty() before any real property has been set.
        loadingProperty_ = NO_LOADING_PROPERTY;
        traceRequests_ = false;
        traceWithData_ = false;
    }

    /**
     * Check for warnings.
     */
    public void checkWarnings()
    {
        try {
            // getWarnings returns the first warning of the chain, or null; any warning at all is
            // treated as an error here.
            SQLWarning warning = rs.getWarnings();
            if (warning != null) {
                // SQLWarning extends SQLException, so throwing it lands in the catch below, where
                // it is wrapped like any other SQL failure.
                throw warning;
            }
        }
        catch (SQLException e) {
            throw getDb().getException(new RuntimeSQLException(e), "Unexpected warning");
        }
    }

    /**
     * Close the result set.
     */
    public void close()
    {
        SQLDatabaseProvider db = getDb();

        //-----------------------------------------------------------------------
        // Assure consistent state.
        //-----------------------------------------------------------------------

        if (isClosed()) {
            // Closing twice is an error rather than a no-op, so a wrapper can be closed at most
            // once.
            throw db.getException(null, "SQLResultSetWrapper.close: already closed");
        }

        //-----------------------------------------------------------------------
        // Emit the result row count and execution time, if requested.
        //-----------------------------------------------------------------------

        if (getTraceRequests()) {
            // Elapsed time since the recorded start; for example, a start of 1000 and a clock of
            // 1250 give 250.
            long diffMS = SystemClock.milliTime() - getStartMS();
            int rowCount = getRowCount();

            // For example, 3 rows and 250 ms give the line --- 3 rows selected (query time = 250
            // ms), while exactly one row drops the plural s.
            String message =
                CharBuffer.join5(CharBuffer.join2("--- ",
                    IntFunction.toString(rowCount)), " row",
                    rowCount == 1 ? "" : "s", " selected (query time = ",
                    LongFunction.toString(diffMS));
            message = CharBuffer.join2(message, " ms)");

            db.trace(message);
        }

        //-----------------------------------------------------------------------
        // Close the result set.
        //-----------------------------------------------------------------------

        setClosed(true);
        // The flag is set before the JDBC close is attempted, so even if rs.close throws, the
        // wrapper already counts as closed and a later close call hits the already-closed error.
        try {
            // If no result set was ever attached, only the flag changes.
            if (rs != null) {
                rs.close();
                rs = null;
            }
        }
        catch (SQLException e) {
            throw db.getException(new RuntimeSQLException(e), "SQLResultSetWrapper.close");
        }
    }

    /**
     * Get a column value from the result set, converted according to the
     * given data type.
     *
     * @param index the one-based column index.
     *
     * @param name the column name.
     *
     * @param type the column data type.
     *
     * @return the column value, or null if the value loaded from the result set
     *         is database null.
     */
    public DataValue getValue(int index, String name, DataType type)
    {
        SQLDatabaseProvider db = getDb();
        SQLDatabaseSchema schema = getSchema();
        // The numeric type code drives both switches. Step 1 returns directly for codes whose
        // stored column form differs from the value type, and every case that breaks out of it
        // falls through to the direct JDBC reads of step 2.
        int code = type.getCode();
        DataValue dataValue = null;

        //-----------------------------------------------------------------------
        // Step 1: types stored in a different column representation.
        //-----------------------------------------------------------------------

        switch (code) {
            // The boolean branch only redirects when the storage options ask for byte or string
            // storage; any other setting breaks out, and the column is read with getBoolean in
            // step 2.
            case 3:
                {
                    int storeBooleanAsType = db.getStorageOptions().getStoreBooleanAsType();
                    if (storeBooleanAsType == 1) {
                        // Boolean stored as a byte, 1 meaning true.
                        DataValue dataByte = getValue(index, name, BasicType.BYTE);
                        // Any byte other than 1, including 0 or 2, yields false; a database null
                        // stays null rather than becoming false.
                        return dataByte != null ?
                            BooleanValue.of(ByteValue.unwrap(dataByte) == 1) :
                            null;
                    }
                    if (storeBooleanAsType == 2) {
                        // Boolean stored as a string, "Y" meaning true.
                        DataValue dataString = getValue(index, name, BasicType.STRING);
                        // The comparison is exact, so a lowercase y or any other text yields
                        // false.
                        return dataString != null ?
                            BooleanValue.of(StringOperator.equal(StringValue.unwrap(dataString), "Y")) :
                            null;
                    }
                }
                break;
            case 17:
                // For SQLite the column holds raw bytes, which GUID.fromBinary decodes; a null
                // result means the bytes were rejected and is turned into an error message that
                // shows them in hex.
                if (schema.is_SQLite()) {
                    // SQLite: load as a byte array and apply specialized parsing.
                    DataValue dataByteA = getValue(index, name, BasicType.BINARY);
                    if (dataByteA != null) {
                        byte[] value = BinaryValue.unwrap(dataByteA);
                        GUID guid = GUID.fromBinary(value);

                        if (guid == null) {
                            String message =
                               CharBuffer.join5("Invalid GUID binary value for ",
                                   name, ": ", Base16Binary.format(value), ".");
                            throw db.getException(null, message);
                        }

                        // Wrapped only when decoding succeeded; a database null leaves dataValue
                        // null, which is returned below.
                        dataValue = GuidValue.of(guid);
                    }
                }
                else {
                    // Other supported databases: load as character strings.
                    DataValue dataString = getValue(index, name, BasicType.STRING);
                    // Other databases store the text form, which is parsed; a database null gives
                    // null.
                    dataValue = dataString != null ? GuidValue.parse(dataString.toString()) : null;
                }
                return dataValue;
            case 20:
                // The loading property's system flags choose the storage form; with the bit tested
                // here set, a stored year, month and day become that day at 00:00:00.000.
                // Otherwise the case breaks to the timestamp reading in step 2.
                if ((getLoadingProperty().getSystemFlags() & 2) != 0) {
                    // Stored as a date only: load the date and use midnight as the time.
                    DataValue dataDate = getValue(index, name, BasicType.LOCAL_DATE);
                    return dataDate != null ?
                        LocalDateTime.of(
                            Any_as_data_LocalDate.cast(dataDate).getYear(),
                            Any_as_data_LocalDate.cast(dataDate).getMonth(),
                            Any_as_data_LocalDate.cast(dataDate).getDay(),
                            0, 0, 0, 0) : null;
                }
                break;
            case 22:
                {
                    // Durations are stored as a decimal and converted by
                    // DayTimeDuration.ofDecimal; this case always returns, so step 2 has no branch
                    // for it.
                    DataValue dataDecimal = getValue(index, name, BasicType.DECIMAL);
                    return dataDecimal != null ? DayTimeDuration.ofDecimal(DecimalValue.unwrap(dataDecimal)) : null;
                }
            case 43:
                {
                    DataValue dataString = getValue(index, name, BasicType.STRING);
                    if (dataString != null) {
                        // The column holds JSON text, which is parsed and then bound to the
                        // complex type using a context built from the provider's metadata.
                        JsonElement root = JsonElement.parse(dataString.toString());
                        ComplexType complexType = Any_as_data_ComplexType.cast(type);
                        DataContext context = new DataContext(getDb().getMetadata());

                        // When the provider verifies the schema, an extra bind option is switched
                        // on in the context before binding; the complex-list case below does the
                        // same.
                        if (db.getVerifyingSchema()) {
                            context.setBindOption(8388608, true);
                        }

                        // A database null skips parsing, so dataValue stays null for this case.
                        dataValue = JsonValue.toComplexValue(root, complexType, context);
                    }
                    return dataValue;
                }
            case 45:
                {
                    EnumType enumType = Any_as_data_EnumType.cast(type);
                    DataValue baseValue = getValue(index, name, enumType.getBaseType());
                    // The enum is stored in its base type, read recursively; the member is then
                    // looked up by the string form of that base value, and a database null gives
                    // null.
                    return baseValue != null ? enumType.getMember(baseValue.toString()) : null;
                }
            case 49:
                {
                    DataValue dataString = getValue(index, name, BasicType.STRING);
                    // Unlike most cases, a database null yields an empty list of the requested
                    // type, not null; the same holds for complex lists below.
                    return dataString != null ?
                        JsonValue.toBasicList(JsonElement.parse(dataString.toString()), type, new DataContext(getDb().getMetadata())) :
                        new DataValueList(0).withType(type);
                }
            case 50:
                {
                    DataValue dataString = getValue(index, name, BasicType.STRING);

                    // The initial empty value is always replaced: by the parsed JSON list when
                    // text is present, otherwise by a new empty list that carries the requested
                    // type.
                    ComplexValueList list = ComplexValueList.empty;
                    if (dataString != null) {
                        JsonElement root = JsonElement.parse(dataString.toString());
                        DataContext context = new DataContext(getDb().getMetadata());
                        if (db.getVerifyingSchema()) {
                            context.setBindOption(8388608, true);
                        }
                        list = JsonValue.toComplexList(root, type, context);
                    }
                    else {
                        list = new ComplexValueList(0).withType(type);
                    }

                    return list;
                }
            case 52:
            case 53:
                {
                    // Load the bytes and wrap them as inline data of a stream link.

                    DataValue dataByteA = getValue(index, name, BasicType.BINARY);
                    // This case never returns null: a new stream link is created whatever the
                    // column holds, with the result of BinaryValue.toNullable as its inline data.
                    return newStreamLink(BinaryValue.toNullable(dataByteA));
                }
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
                {
                    // Load as WKT and parse.

                    DataValue dataWKT = getValue(index, name, BasicType.STRING);
                    if (dataWKT != null) {
                        // Integer.MAX_VALUE is handled specially: it is passed to parseAnyWKT as
                        // true, and the parsed value's SRS code is left as parsed. Any other SRID
                        // replaces that code; for example, a property SRID of 10 is written into
                        // the result.
                        int srid = getLoadingProperty().getSrid();
                        GeographyValue geography = GeographyValue.parseAnyWKT(dataWKT.toString(), srid == Integer.MAX_VALUE);
                        // The null check lets an unparsable or null result pass through as null
                        // and keeps setSrsCode from being called on it.
                        if (geography != null && srid != Integer.MAX_VALUE) {
                            geography.setSrsCode(srid);
                        }
                        dataValue = geography;
                    }
                    return dataValue;
                }
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                {
                    // Load as WKT and parse.

                    DataValue dataWKT = getValue(index, name, BasicType.STRING);
                    if (dataWKT != null) {
                        int srid = getLoadingProperty().getSrid();
                        // Same flow as the geography group above, producing a GeometryValue and
                        // applying the same special handling of Integer.MAX_VALUE.
                        GeometryValue geometry = GeometryValue.parseAnyWKT(dataWKT.toString(), srid == Integer.MAX_VALUE);
                        if (geometry != null && srid != Integer.MAX_VALUE) {
                            geometry.setSrsCode(srid);
                        }
                        dataValue = geometry;
                    }
                    return dataValue;
                }
            default:
                break;
        }

        //-----------------------------------------------------------------------
        // Step 2: JDBC type mapping.
        //-----------------------------------------------------------------------

        try {
            // Step 2 reads each remaining code with a JDBC getter of suitable width. Primitive
            // getters return 0 or false for SQL NULL, so wasNull() is called right after each read
            // to tell a null from a real zero.
            switch (code) {
                case 3:
                    {
                        boolean value = rs.getBoolean(index);
                        dataValue = rs.wasNull() ? null : BooleanValue.of(value);
                    }
                    break;

                case 5:
                    {
                        int value = rs.getShort(index);
                        // Read as a short and narrowed to byte, which keeps only the low 8 bits of
                        // the stored number.
                        dataValue = rs.wasNull() ? null : ByteValue.of((byte)value);
                    }
                    break;

                case 13:
                    {
                        int value = rs.getInt(index);
                        // Unsigned bytes here, and unsigned shorts below, are read as int so that
                        // values above the signed maxima, such as 200 or 60000, keep their size.
                        dataValue = rs.wasNull() ? null : UnsignedByte.of(value);
                    }
                    break;

                case 6:
                    {
                        short value = rs.getShort(index);
                        dataValue = rs.wasNull() ? null : ShortValue.of(value);
                    }
                    break;

                case 14:
                    {
                        int value = rs.getInt(index);
                        dataValue = rs.wasNull() ? null : UnsignedShort.of(value);
                    }
                    break;

                case 7:
                    {
                        int value = rs.getInt(index);
                        dataValue = rs.wasNull() ? null : IntValue.of(value);
                    }
                    break;

                case 8:
                    {
                        long value = rs.getLong(index);
                        dataValue = rs.wasNull() ? null : LongValue.of(value);
                    }
                    break;

                case 11:
                    {
                        float value = rs.getFloat(index);
                        dataValue = rs.wasNull() ? null : FloatValue.of(value);
                    }
                    break;

                case 12:
                    {
                        double value = rs.getDouble(index);
                        dataValue = rs.wasNull() ? null : DoubleValue.of(value);
                    }
                    break;

                case 10:
                    {
                        BigDecimal value = rs.getBigDecimal(index);
                        // getBigDecimal returns a null reference for SQL NULL, so no wasNull call
                        // is needed here or in the integer case below.
                        dataValue = value == null ? null : DecimalValue.of(value);
                    }
                    break;

                case 9:
                    {
                        BigDecimal value = rs.getBigDecimal(index);
                        // toBigInteger drops any fraction, so 12.7 becomes 12 and -12.7 becomes
                        // -12.
                        dataValue = value == null ? null : IntegerValue.of(value.toBigInteger());
                    }
                    break;

                case 1:
                    {
                        String value;

                        // Derby LOB columns are read through a Clob. JDBC Clob positions start at
                        // 1, the length Integer.MAX_VALUE requests all of the text, and free()
                        // then releases the LOB. Other databases and non-LOB columns use
                        // getString.
                        boolean isLOB = getLoadingProperty().isLOB();
                        if (isLOB && schema.is_Derby()) {
                            Clob clob = rs.getClob(index);
                            if (clob != null) {
                                value = clob.getSubString(1L, Integer.MAX_VALUE);
                                clob.free();
                            }
                            else {
                                value = null;
                            }
                        }
                        else {
                            value = rs.getString(index);
                        }
                        dataValue = StringValue.ofNullable(value);
                    }
                    break;

                case 4:
                    {
                        String value = rs.getString(index);
                        // StringFunction.toChar turns the string into a single character; a null
                        // string stays null.
                        dataValue = value == null ? null : CharValue.of(StringFunction.toChar(value));
                    }
                    break;

                case 2:
                    {
                        // Binary follows the string pattern: Derby LOB columns go through
                        // Blob.getBytes from position 1 with free() afterwards, and everything
                        // else goes through getBytes. Both paths wrap the array with
                        // BinaryValue.ofNullable.
                        boolean isLOB = getLoadingProperty().isLOB();
                        if (isLOB && schema.is_Derby()) {
                            Blob blob = rs.getBlob(index);
                            byte[] value;
                            if (blob != null) {
                                value = blob.getBytes(1L, Integer.MAX_VALUE);
                                blob.free();
                            }
                            else {
                                value = null;
                            }
                            dataValue = BinaryValue.ofNullable(value);
                        }
                        else {
                            byte[] value = rs.getBytes(index);
                            dataValue = BinaryValue.ofNullable(value);
                        }
                    }
                    break;

                case 18:
                    {
                        // With java.time enabled in the schema, the date is fetched as a
                        // java.time.LocalDate through getObject and returned at once. That early
                        // return skips the data tracing at the end of this method, as do the other
                        // java.time branches below.
                        if (schema.getUseJavaTimePackage()) {
                            return toLocalDate_date(rs, index);
                        }
                        else {
                            String value = rs.getString(index);
                            dataValue = value == null ?
                                null :
                                LocalDate.parse(value);
                        }
                    }
                    break;

                case 19:
                    {
                        if (schema.getUseJavaTimePackage()) {
                            return toLocalTime_time(rs, index);
                        }
                        else {
                            String value = rs.getString(index);
                            // For ASE and SQL Anywhere, text that starts with a space is trimmed
                            // before parsing; other databases' text is parsed as is.
                            if (value != null &&
                                  (schema.is_ASE() ||
                                   schema.is_SQL_Anywhere()) &&
                                  value.startsWith(" ")) {
                                value = value.trim();
                            }
                            dataValue = value == null ? null : LocalTime.parse(value);
                        }
                    }
                    break;

                case 20:
                    {
                        if (schema.getUseJavaTimePackage()) {
                            // Oracle and PostgreSQL columns are fetched as OffsetDateTime and
                            // normalized to a UTC local time; other databases fetch a
                            // java.time.LocalDateTime directly.
                            boolean useOffsetDateTime = (schema.is_Oracle() || schema.is_PostgreSQL());
                            return useOffsetDateTime ? toLocalDateTime_odt(rs, index) : toLocalDateTime_ldt(rs, index);
                        }
                        else if (schema.is_H2()) {
                            // H2 without java.time reads a JDBC Timestamp and converts it with
                            // SQLInternal.timestampToLocal.
                            Timestamp time = rs.getTimestamp(index);
                            dataValue = time == null ? null : SQLInternal.timestampToLocal(time);
                        }
                        else {
                            String value = rs.getString(index);
                            if (value != null) {
                                // Parse the timestamp string using internal tools.

                                String utcFormatted = value;
                                {
                                    // SQL Anywhere and SQL Server text is rewritten into compact
                                    // ISO form. For SQL Server, a T separator first becomes a
                                    // space and any later T is dropped. Then the first space
                                    // becomes T and the next space is removed, so yyyy-mm-dd
                                    // hh:mm:ss +hh:mm becomes yyyy-mm-ddThh:mm:ss+hh:mm. For other
                                    // databases, every space becomes T.
                                    if (schema.is_SQL_Anywhere() ||
                                            schema.is_SQL_Server()) {
                                        utcFormatted = value;

                                        if (schema.is_SQL_Server()) {
                                            utcFormatted = StringFunction.replaceLast(
                                                StringFunction.replaceFirst(utcFormatted, "T", " "),
                                                "T", "");
                                        }
                                        utcFormatted = StringFunction.replaceFirst(utcFormatted, " ", "T");
                                        utcFormatted = StringFunction.replaceFirst(utcFormatted, " ", "");
                                    }
                                    else {
                                        // Replace the time delimiter U+0020 ( ) with
                                        // U+0054 (T).
                                        utcFormatted = utcFormatted.replace(' ', 'T');
                                    }
                                }

                                LocalDateTime time = null;

                                // For SQL Anywhere and SQL Server: if neither a
                                // terminator (Z) nor an offset (+hh, -hh) follows
                                // the local date and time, parse as LocalDateTime,
                                // otherwise parse as GlobalDateTime, normalize to
                                // UTC and convert to LocalDateTime.

                                boolean useLocal = !(schema.is_SQL_Anywhere() ||
                                    schema.is_SQL_Server()) ||
                                    (!utcFormatted.endsWith("Z") &&
                                    utcFormatted.indexOf('+', 19 /* length of uncompressed local date */) == -1 &&
                                    utcFormatted.indexOf('-', 19 /* length of uncompressed local date */) == -1);

                                // The + and - search starts at index 19, the length of
                                // yyyy-mm-ddThh:mm:ss, so the date's hyphens are skipped and only
                                // a trailing offset or Z selects the GlobalDateTime path. That
                                // path normalizes to UTC before dropping the offset.
                                if (useLocal) {
                                    time = LocalDateTime.parse(utcFormatted);
                                }
                                else {
                                    time = GlobalDateTime.parse(utcFormatted).normalize().toLocal();
                                }

                                // A null from either parser becomes an error that shows the
                                // rewritten text rather than the column text.
                                if (time == null) {
                                    throw db_.getException(null, CharBuffer.join2("Cannot parse LocalDateTime value: ", utcFormatted));
                                }

                                dataValue = time;
                            }
                        }
                    }
                    break;

                case 21:
                    {
                        if (schema.getUseJavaTimePackage()) {
                            // Same three-way split as the local case: OffsetDateTime through
                            // getObject with java.time, a Timestamp for H2, and text parsing for
                            // the rest.
                            return toGlobalDateTime_odt(rs, index);
                        }
                        else if (schema.is_H2()) {
                            Timestamp time = rs.getTimestamp(index);
                            dataValue = time == null ? null : SQLInternal.timestampToGlobal(time);
                        }
                        else {
                            String value = rs.getString(index);
                            if (value != null) {
                                // Parse the timestamp string using internal tools.

                                String utcFormatted = value;
                                {
                                    // The rewrite matches the local case above, except that the
                                    // other databases here replace only the first space with T.
                                    if (schema.is_SQL_Anywhere() ||
                                            schema.is_SQL_Server()) {
                                        utcFormatted = value;

                                        if (schema.is_SQL_Server()) {
                                            utcFormatted = StringFunction.replaceLast(
                                                StringFunction.replaceFirst(utcFormatted, "T", " "),
                                                "T", "");
                                        }
                                        utcFormatted = StringFunction.replaceFirst(utcFormatted, " ", "T");
                                        utcFormatted = StringFunction.replaceFirst(utcFormatted, " ", "");
                                    }
                                    else {

                                        // Replace the time delimiter U+0020 ( ) with
                                        // U+0054 (T).

                                        utcFormatted = StringFunction.replaceFirst(utcFormatted, " ", "T");
                                    }
                                }

                                GlobalDateTime time = null;

                                // For SQL Anywhere and SQL Server: values without a
                                // terminator (Z) or an offset (+hh, -hh) are parsed
                                // as LocalDateTime in UTC, others directly as
                                // GlobalDateTime.

                                boolean parseAsLocal = !(schema.is_SQL_Anywhere() ||
                                    schema.is_SQL_Server()) ||
                                    (!utcFormatted.endsWith("Z") &&
                                    utcFormatted.indexOf('+', 19 /* length of uncompressed local date */) == -1 &&
                                    utcFormatted.indexOf('-', 19 /* length of uncompressed local date */) == -1);

                                // Text without Z or an offset is read as a local time and given
                                // offset 0 via toGlobal(0); other text keeps the offset it
                                // carries.
                                if (parseAsLocal) {
                                    time = LocalDateTime.parse(utcFormatted).toGlobal(0);
                                }
                                else {
                                    time = GlobalDateTime.parse(utcFormatted);
                                }

                                if (time == null) {
                                    throw db_.getException(null, CharBuffer.join2("Cannot parse GlobalDateTime value: ", utcFormatted));
                                }

                                dataValue = time;
                            }
                        }
                    }
                    break;

                default:
                    // Codes handled in neither step are reported through the connection wrapper;
                    // if that call returns, the column reads as null.
                    cw_.unexpectedType(type);
                    dataValue = null;
                    break;
            }
        }
        catch (SQLException e) {
            // Every JDBC failure in step 2, including Clob and Blob access, is wrapped in a
            // RuntimeSQLException and passed to the provider's getException, whose result is
            // thrown.
            throw db_.getException(new RuntimeSQLException(e), "SQLResultSetWrapper.getValue");
        }

        // Data tracing needs both flags. The column name is unquoted for display, and each value
        // is logged on an indented line under the result-row marker from next.
        if (getTraceRequests() && getTraceWithData()) {
            if (dataValue == null) {
                db.traceIndent(CharBuffer.join2(schema.unquote(name), " = null"));
            }
            else {
                db.traceIndent(
                    CharBuffer.join3(schema.unquote(name), " = ",
                        ObjectFunction.toString(dataValue)));
            }
        }

        return dataValue;
    }

    /**
     * Move to the next row in the result. Update the row count and, if requested,
     * trace the row.
     */
    public boolean next()
    {
        SQLDatabaseProvider db = getDb();
        boolean result = false;

        try {
            result = rs.next();
        }
        catch (SQLException e) {
            throw db.getException(new RuntimeSQLException(e), "SQLResultSetWrapper.next");
        }

        // Only a successful move counts as a row, so the final false from next leaves the count
        // unchanged.
        if (result) {
            setRowCount(getRowCount() + 1);
            if (getTraceRequests() && getTraceWithData()) {
                // With data tracing on, this marker comes before the indented column lines that
                // getValue logs for the same row.
                db.trace("result row");
            }
        }

        return result;
    }

    /**
     * Read the column as a java.time.LocalDateTime and convert it.
     */
    private LocalDateTime toLocalDateTime_ldt(Object resultSet, int index)
    {
        // Each java.time helper takes the result set as Object and casts it back, reads the column
        // through the reflective getObject, and converts a non-null value into the library's own
        // date/time type; SQL NULL comes back as null.
        java.time.LocalDateTime result = getObject((ResultSet)resultSet, index, java.time.LocalDateTime.class);
        return result == null ? null : LocalDateTime.from(result);
    }

    /**
     * Read the column as a java.time.OffsetDateTime and convert it.
     */
    private GlobalDateTime toGlobalDateTime_odt(Object resultSet, int index)
    {
        OffsetDateTime result = getObject((ResultSet)resultSet, index, OffsetDateTime.class);
        return result == null ? null : GlobalDateTime.from(result);
    }

    /**
     * Read the column as a java.time.OffsetDateTime and convert it to a local
     * date and time in UTC.
     */
    private LocalDateTime toLocalDateTime_odt(Object resultSet, int index)
    {
        OffsetDateTime result = getObject((ResultSet)resultSet, index, OffsetDateTime.class);
        // The offset is normalized away, so a value at hour 10 with offset +02:00 becomes hour 8
        // local time.
        return result == null ? null : GlobalDateTime.from(result).normalize().toLocal();
    }

    /**
     * Read the column as a java.time.LocalDate and convert it.
     */
    private LocalDate toLocalDate_date(Object resultSet, int index)
    {
        java.time.LocalDate result = getObject((ResultSet)resultSet, index, java.time.LocalDate.class);
        return result == null ? null : LocalDate.from(result);
    }

    /**
     * Read the column as a java.time.LocalTime and convert it.
     */
    private LocalTime toLocalTime_time(Object resultSet, int index)
    {
        java.time.LocalTime result = getObject((ResultSet)resultSet, index, java.time.LocalTime.class);
        return result == null ? null : LocalTime.from(result);
    }

    /**
     * Call the result set's getObject(int, Class) method.
     *
     * @suppress
     */
    private <T> T getObject(ResultSet resultSet, int index, Class<T> type) {
        try {
            // The method is looked up by reflection and cached on the
            // connection wrapper.

            Method getObjectMethod = cw_.getObjectMethod;
            // The Method is resolved once, on the concrete class of the first result set passed
            // in, and stored on the connection wrapper; later reads through the same connection
            // wrapper reuse it without another lookup.
            if (getObjectMethod == null) {
                getObjectMethod = resultSet.getClass().getMethod("getObject", int.class, Class.class);
                cw_.getObjectMethod = getObjectMethod;
            }

            // invoke passes the one-based index and the requested java.time class; the cast is
            // unchecked because reflection returns Object.
            @SuppressWarnings("unchecked") T t = (T)getObjectMethod.invoke(resultSet, index, type);

            return t;
        }
        catch (Exception e) {
            // Every failure, including a JDBC error raised inside getObject and delivered as an
            // InvocationTargetException, is wrapped in a plain RuntimeException instead of going
            // through the provider's getException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a bare property that carries only a data type; it is used to build the shared
     * placeholder below.
     */
    private static Property newProperty(DataType type){
        Property property = new Property();
        property.setType(type);
        return property;
    }

    /**
     * A single instance shared by every wrapper as its initial loading property; its type is
     * DataType.unknown, and its other settings are those of a freshly created Property.
     */
    public static final Property NO_LOADING_PROPERTY =
        newProperty(DataType.unknown);

    /**
     * Wraps loaded bytes, which may be null, as the inline data of a new stream link for the
     * stream cases in getValue.
     */
    private static StreamLink newStreamLink(byte[] bytes) {
        StreamLink streamLink = new StreamLink();
        streamLink.setInlineData(bytes);
        return streamLink;
    }

}
