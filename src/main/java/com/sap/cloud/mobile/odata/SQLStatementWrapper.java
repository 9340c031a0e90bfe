/*
 * Wraps a JDBC PreparedStatement together with the connection wrapper, database provider and
 * schema it belongs to, and binds OData data values as its parameters before running it. setValue
 * first turns values whose types are stored as another type (booleans, durations, GUIDs,
 * geography, geometry, enums, lists, streams, complex values) into a basic type and calls itself
 * again, then binds the basic value with the JDBC setter the current database needs. execute
 * either adds the bound parameters to a batch, when the connection's statement batch is this
 * statement, or runs the statement, first flushing any pending batch into the connection's update
 * counts. The insert, update and delete variants trace row counts around execute, while
 * executeQuery and executeInsertReturningKey hand their result sets to a SQLResultSetWrapper built
 * by newResultSetWrapper. cw, db, schema and ps must all be set before any value is bound or
 * executed.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonValue;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Types;
import java.util.Calendar;
import java.util.TimeZone;

class SQLStatementWrapper {
    private static final Calendar CALENDAR_UTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

    /**
     * Bound in place of true and false when the storage option for booleans is 1 (numeric
     * storage).
     */
    private static ByteValue BOOLEAN_AS_NUMBER_1 = ByteValue.of((byte)1);
    private static ByteValue BOOLEAN_AS_NUMBER_0 = ByteValue.of((byte)0);

    /**
     * Bound in place of true and false when the storage option for booleans is 2 (string storage).
     */
    private static StringValue BOOLEAN_AS_STRING_Y = StringValue.of("Y");
    private static StringValue BOOLEAN_AS_STRING_N = StringValue.of("N");

    private SQLConnectionWrapper cw_;
    private SQLDatabaseProvider db_;
    private SQLDatabaseSchema schema_;
    /**
     * Statement text, used only to label traces, warnings and error messages; it starts empty
     * rather than null.
     */
    private String sql_ = "";
    /**
     * Set when a parameter set has been added to the JDBC batch, so that the next execute outside
     * batch mode runs executeBatch instead of executeUpdate.
     */
    private boolean isBatched_ = false;
    private boolean isCached_ = false;

    /**
     * Public and set by the caller; close sets it back to null.
     */
    public PreparedStatement ps;

    /**
     * Only the first warning in the statement's chain is inspected. While the schema is being
     * created or updated, the warning is passed to db.warn with the SQL text in front; otherwise
     * SQLState 02000 and 01504 are ignored and any other state is raised.
     */
    public void checkWarnings() {
        SQLWarning e = null;
        try {
            if ((e = ps.getWarnings()) != null) {
                if (db_.getCreatingSchema() || db_.getUpdatingSchema()) {
                    String scStatement = getSql();
                    db_.warn(scStatement + ": " + e.toString());
                } else {
                    String state = e.getSQLState();
                    if (state.equals("02000")) {
                        // expected state, not reported
                    } else if (state.equals("01504")) {
                        // expected state, not reported
                    } else {
                        // Thrown inside the try, so the catch below wraps it as "Unexpected
                        // warning".
                        throw e;
                    }
                }
            }
        } catch (SQLException s) {
            throw getDb().getException(new RuntimeSQLException(s), "Unexpected warning");
        }
    }

    public void close() {
        // While this statement is the connection's batch statement it stays open, because more
        // parameter sets may still be added to it.
        if (NullableObject.hasValue(getCw().getStatementBatch(), this)) {
            // not closing because it may be in a batch
        } else {
            try {
                if (ps != null) {
                    ps.close();
                    // Cleared so that a second close does nothing.
                    ps = null;
                }
            } catch (SQLException e) {
                throw db_.getException(new RuntimeSQLException(e), "SQLStatementWrapper.close");
            }
        }
    }

    /**
     * Returns 1 both when the parameters are only added to the batch and when a pending batch is
     * flushed; only a plain executeUpdate returns the driver's real row count.
     */
    public int execute() {
        int updated = 1;
        SQLConnectionWrapper cw = getCw();
        if (NullableObject.hasValue(cw.getStatementBatch(), this)) {
            try {
                // Records that a parameter set is pending, so a later call outside batch mode
                // flushes the batch.
                setBatched(true);
                ps.addBatch();
            } catch (SQLException e) {
                throw db_.getExceptionForConnection(cw, new RuntimeSQLException(e), "addBatch: " + sql_);
            }
        } else {
            try {
                if (isBatched()) {
                    setBatched(false);
                    // executeBatch runs the parameter sets added earlier and gives one count per
                    // set; for example, three batched deletes of one row each give the array 1, 1,
                    // 1.
                    int[] rc = ps.executeBatch();
                    if (db_.getTraceRequests()) {
                        IntList list = new IntList();
                        for (int value : rc) { list.add(value); }
                        db_.trace("batch result counts: " + list);
                    }

                    // The counts are appended only when the connection is collecting them (a
                    // non-null list), so several flushes add up in that one list.
                    IntList list = cw.getBatchedUpdateCounts();
                    if (list != null) {
                        for (int rcValue: rc) {
                            list.add(rcValue);
                        }
                    }
                }
                else {
                    updated = ps.executeUpdate();
                }
            } catch (SQLException e) {
                throw db_.getExceptionForConnection(cw, new RuntimeSQLException(e), "execute: " + sql_);
            }

            // Warnings are not checked for Derby.
            if (! getSchema().is_Derby()) {
                checkWarnings();
            }
        }

        return updated;
    }

    /**
     * When the call only added to a batch, isBatched is still true and nothing is traced, because
     * there is no row count yet. For example, a count of 1 traces "--- 1 row deleted" and a count
     * of 3 traces "--- 3 rows deleted".
     */
    public int executeDelete() {
        SQLDatabaseProvider db = getDb();
        int updated = execute();
        if (db.getTraceRequests() && ! isBatched()) {
            db.trace(CharBuffer.join4(CharBuffer.join2("--- ", IntFunction.toString(updated)),
                                      " row",
                                      updated == 1 ? "" : "s",
                                      " deleted"));
        }
        return updated;
    }

    /**
     * Same tracing as executeDelete, but the row count is dropped.
     */
    public void executeInsert() {
        SQLDatabaseProvider db = getDb();
        int updated = execute();
        if (db.getTraceRequests() && ! isBatched()) {
            db.trace(CharBuffer.join4(CharBuffer.join2("--- ", IntFunction.toString(updated)),
                                      " row",
                                      updated == 1 ? "" : "s",
                                      " inserted"));
        }
    }

    /**
     * Runs executeInsert, then wraps the driver's generated keys in a new result set wrapper.
     */
    public SQLResultSetWrapper executeInsertReturningKey() {
        executeInsert();
        SQLDatabaseProvider db = getDb();
        SQLConnectionWrapper cw = getCw();
        // The wrapper's start time is taken after the insert has run, and its schema comes from
        // db.schemaRequired() rather than from this statement's schema.
        SQLResultSetWrapper scRows = newResultSetWrapper(db.schemaRequired(), SystemClock.milliTime(),
                                                         cw, db.getTraceRequests(), db.getTraceWithData(), db);
        try {
            scRows.rs = ps.getGeneratedKeys();
            checkWarnings();
        } catch (SQLException e) {
            throw db_.getExceptionForConnection(cw, new RuntimeSQLException(e), "getGeneratedKeys");
        }
        return scRows;
    }

    /**
     * The wrapper is built, and its start time taken, before the query runs, so the time it
     * records covers execution.
     */
    public SQLResultSetWrapper executeQuery() {
        SQLDatabaseProvider db = getDb();
        SQLConnectionWrapper cw = getCw();
        SQLResultSetWrapper scRows = newResultSetWrapper(db.schemaRequired(), SystemClock.milliTime(),
                                                         cw, db.getTraceRequests(), db.getTraceWithData(), db);
        try {
            scRows.rs = ps.executeQuery();
            checkWarnings();
        } catch (SQLException e) {
            throw db_.getExceptionForConnection(cw, new RuntimeSQLException(e), "executeQuery: " + sql_);
        }
        // The result set's own warnings are checked outside the try, so a failure there is not
        // wrapped with the executeQuery message.
        scRows.checkWarnings();
        return scRows;
    }

    /**
     * Same tracing as executeDelete, using "updated" in the message.
     */
    public int executeUpdate() {
        SQLDatabaseProvider db = getDb();
        int updated = execute();
        if (db.getTraceRequests() && ! isBatched()) {
            db.trace(CharBuffer.join4(CharBuffer.join2("--- ", IntFunction.toString(updated)),
                                      " row",
                                      updated == 1 ? "" : "s",
                                      " updated"));
        }
        return updated;
    }

    /**
     * Unlike the direct reads of cw_ and db_ elsewhere in this class, these getters pass the field
     * through CheckProperty.isDefined under its property name.
     */
    public final SQLConnectionWrapper getCw() { return (SQLConnectionWrapper) CheckProperty.isDefined(this, "cw", cw_); }
    public final SQLDatabaseProvider getDb() { return (SQLDatabaseProvider) CheckProperty.isDefined(this, "db", db_); }
    public final SQLDatabaseSchema getSchema() { return (SQLDatabaseSchema) CheckProperty.isDefined(this, "schema", schema_); }
    public final String getSql() { return sql_; }
    public final boolean isBatched() { return isBatched_; }
    public final boolean isCached() { return isCached_; }

    /**
     * Keeps at most n characters after the first '.', and returns the value unchanged when there
     * is no '.'. For example, n = 6 and "12:30:45.1234567" give i = 9 and return "12:30:45." plus
     * "123456".
     */
    private String maxPrecision(int n, String value) {
        int i = StringFunction.indexOfChar(value, '.');
        if (i == -1) { return value; }
        i += 1; // index of first character after '.'
        return CharBuffer.join2(StringFunction.slice(value, 0, i), StringFunction.slice(value, i, i + n));
    }

    /**
     * Does nothing.
     */
    public void reset() {
    }

    public final void setBatched(boolean batched) {
        isBatched_ = batched;
    }

    public final void setCached(boolean cached) {
        isCached_ = cached;
    }

    public final void setCw(SQLConnectionWrapper p) { cw_ = p; }
    public final void setDb(SQLDatabaseProvider p) { db_ = p; }
    public final void setSchema(SQLDatabaseSchema p) { schema_ = p; }
    public final void setSql(String p) { sql_ = p; }

    /**
     * Binds with options 0: no WKT flag, no date-only storage and no Derby LOBs.
     */
    public void setValue(int i, String name, DataType type, DataValue value) {
        setValue(i, name, type, value, 0);
    }

    /**
     * Bits in options: 1 is passed to formatWKT, 2 stores a local date-time as a date only, and 8
     * makes Derby bind strings, binary data and their nulls as CLOB or BLOB. Each conversion case
     * calls setValue again with the same index and name but a new type and value, so a converted
     * value can be converted once more.
     */
    public void setValue(int i, String name, DataType type, DataValue value, int options) {
        SQLDatabaseSchema schema = getSchema();

        // Types that are stored as another type are converted and bound again.
        switch (type.getCode()) {
            case 3: // boolean
                // Any storage option other than 1 or 2 breaks out and binds the value as a native
                // boolean further down.
                switch (getDb().getStorageOptions().getStoreBooleanAsType()) {
                    case 1:
                        setValue(i, name, BasicType.BYTE,
                                 value == null ? null : BooleanValue.unwrap(value) ? BOOLEAN_AS_NUMBER_1 : BOOLEAN_AS_NUMBER_0);
                        return;
                    case 2:
                        setValue(i, name, BasicType.STRING,
                                 value == null ? null : BooleanValue.unwrap(value) ? BOOLEAN_AS_STRING_Y : BOOLEAN_AS_STRING_N);
                        return;
                }
                break;

            case 22: { // day-time duration
                // A day-time duration is stored as its decimal value from toDecimal.
                setValue(i, name, BasicType.DECIMAL,
                         value == null ? null : DecimalValue.of(Any_as_data_DayTimeDuration.cast(value).toDecimal()));
                return;
            }

            case 17: { // GUID
                // SQLite stores a GUID as binary; every other database stores it as its string
                // form.
                if (schema.is_SQLite()) {
                    setValue(i, name, BasicType.BINARY,
                             value == null ? null : BinaryValue.of(Any_as_data_GuidValue.cast(value).toBinary()));
                }
                else {
                    setValue(i, name, BasicType.STRING, value == null ? null : StringValue.of(value.toString()));
                }
                return;
            }

            case 20: // local date-time, stored as a date only when requested
                // Without bit 2, a local date-time falls through and is bound as a date-time
                // below.
                if ((options & 2) != 0) {
                    setValue(i, name, BasicType.LOCAL_DATE,
                             value == null ? null : Any_as_data_LocalDateTime.cast(value).getDate());
                    return;
                }
                break;

            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31: // geography
                // Anything that is not a GeographyValue, null included, is bound as a string NULL;
                // bit 1 chooses the formatWKT variant.
                setValue(i, name, BasicType.STRING, value instanceof GeographyValue
                         ? StringValue.of(((GeographyValue)value).formatWKT((options & 1) != 0))
                         : null);
                return;

            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39: // geometry
                // Same rule as geography, for GeometryValue.
                setValue(i, name, BasicType.STRING, value instanceof GeometryValue
                         ? StringValue.of(((GeometryValue)value).formatWKT((options & 1) != 0))
                         : null);
                return;

            case 45: { // enum
                EnumType type_ = Any_as_data_EnumType.cast(type);
                // An enum is bound as its base type with its underlying value, so that base type's
                // own binding rules then apply.
                setValue(i, name, type_.getBaseType(),
                         value == null ? null : Any_as_data_EnumValue.cast(value).getValue());
                return;
            }

            case 49: { // basic list
                // A null or empty list is bound as NULL, not as an empty JSON array.
                DataValueList v = value == null ? null : Any_as_data_DataValueList.cast(value);
                if (v != null && v.isNotEmpty()) {
                    setValue(i, name, BasicType.STRING,
                             StringValue.of(JsonValue.fromBasicList(v, new DataContext(getDb().getMetadata())).toString()));
                } else {
                    setValue(i, name, BasicType.STRING, null);
                }
                return;
            }

            case 50: { // complex list
                // Same rule as the basic list: null or empty binds NULL, otherwise the JSON text
                // of the list.
                ComplexValueList v = value == null ? null : Any_as_data_ComplexValueList.cast(value);
                if (v != null && v.isNotEmpty()) {
                    setValue(i, name, BasicType.STRING,
                             StringValue.of(JsonValue.fromComplexList(v, new DataContext(getDb().getMetadata())).toString()));
                } else {
                    setValue(i, name, BasicType.STRING, null);
                }
                return;
            }

            case 52:
            case 53: // stream
                // Unlike the other conversions, options are passed on here, so bit 8 can still
                // make Derby bind the inline bytes as a BLOB.
                setValue(i, name, BasicType.BINARY,
                         value == null ? null : BinaryValue.ofNullable(Any_as_data_StreamLink.cast(value).getInlineData()),
                         options);
                return;

            case 43: { // complex
                // The nullable cast lets a null value through; when no JSON element results, a
                // string NULL is bound.
                JsonElement v = JsonValue.fromComplexValue(Any_asNullable_data_ComplexValue.cast(value),
                                                           new DataContext(getDb().getMetadata()));
                setValue(i, name, BasicType.STRING, v == null ? null : StringValue.of(v.toString()));
                return;
            }
        }

        SQLDatabaseProvider db = getDb();
        // Traces the unquoted name and the value only when request tracing and data tracing are
        // both on.
        if (db.getTraceRequests() && db.getTraceWithData()) {
            db.traceIndent(CharBuffer.join3(schema.unquote(name), " = ", NullableObject.toString(value)));
        }

        try {
            if (value == null) {
                // A null is bound with the JDBC type that the schema maps the declared type to.
                int type_ = schema.jdbcType(type);

                // With bit 8 on Derby, the null is typed as CLOB or BLOB so that it matches the
                // large-object binding used for non-null values.
                if ((options & 8) != 0 && schema.is_Derby()) {
                    if (type_ == Types.VARCHAR) {
                        type_ = Types.CLOB;
                    } else if (type_ == Types.VARBINARY) {
                        type_ = Types.BLOB;
                    }
                }

                // Boolean nulls are bound as TINYINT for SQL Anywhere and Oracle.
                if (type_ == Types.BOOLEAN && (schema.is_SQL_Anywhere() || schema.is_Oracle())) {
                    type_ = Types.TINYINT;
                }
                ps.setNull(i, type_);
            } else {
                // Each case casts to the value class for its type code; a value of another class
                // throws ClassCastException, which this catch does not handle.
                switch (type.getCode()) {
                    case 3: // boolean
                        ps.setBoolean(i, ((BooleanValue) value).getValue());
                        break;

                    case 4: // char
                        ps.setString(i, String.valueOf(((CharValue) value).getValue()));
                        break;

                    case 1: { // string
                        String v = ((StringValue) value).getValue();
                        if ((options & 8) != 0 && schema.is_Derby()) {
                            // The CLOB is created on the connection, and its content is written at
                            // position 1 because Clob positions start at 1.
                            Clob clob = cw_.dbConn.createClob();
                            clob.setString(1, v);
                            ps.setClob(i, clob);
                        } else {
                            if (v.length() == 0 && schema.is_Oracle()) { v = " "; } // Oracle: empty string bound as a single space
                            ps.setString(i, v);
                        }
                        break;
                    }

                    case 5: // byte
                        // A byte is bound with setShort, one size up.
                        ps.setShort(i, ((ByteValue) value).getValue());
                        break;

                    case 6: // short
                        ps.setShort(i, ((ShortValue) value).getValue());
                        break;

                    case 7: // int
                        ps.setInt(i, ((IntValue) value).getValue());
                        break;

                    case 8: // long
                        ps.setLong(i, ((LongValue) value).getValue());
                        break;

                    case 9: // integer
                        // Arbitrary-size integer values are bound through BigDecimal.
                        ps.setBigDecimal(i, new BigDecimal(((IntegerValue) value).getValue()));
                        break;

                    case 10: // decimal
                        ps.setBigDecimal(i, ((DecimalValue) value).getValue());
                        break;

                    case 11: // float
                        ps.setFloat(i, ((FloatValue) value).getValue());
                        break;

                    case 12: // double
                        ps.setDouble(i, ((DoubleValue) value).getValue());
                        break;

                    case 13: // unsigned byte
                        // Unsigned types are bound one size up, an unsigned byte as short and an
                        // unsigned short as int, so that their upper range fits in Java's signed
                        // types.
                        ps.setShort(i, (short) ((UnsignedByte) value).getValue());
                        break;

                    case 14: // unsigned short
                        ps.setInt(i, ((UnsignedShort) value).getValue());
                        break;

                    case 2: { // binary
                        byte[] v = ((BinaryValue) value).getValue();
                        if ((options & 8) != 0 && schema.is_Derby()) {
                            Blob blob = cw_.dbConn.createBlob();
                            blob.setBytes(1, v);
                            ps.setBlob(i, blob);
                        } else {
                            ps.setBytes(i, v);
                        }
                        break;
                    }

                    case 18: // local date
                        // With the java.time option the value is bound as an object; otherwise it
                        // is bound as its string form.
                        if (schema.getUseJavaTimePackage()) {
                            ps.setObject(i, toJavaTime_date((LocalDate) value));
                        } else {
                            ps.setString(i, value.toString());
                        }
                        break;

                    case 19: { // local time
                        if (schema.getUseJavaTimePackage()) {
                            ps.setObject(i, toJavaTime_time((LocalTime) value));
                        } else {
                            // For ASE the fractional seconds are cut to six digits by
                            // maxPrecision.
                            String asStringUTC = value.toString();
                            if (schema.is_ASE()) {
                                // limit fractional seconds to 6 digits
                                asStringUTC = maxPrecision(6, asStringUTC);
                            }
                            ps.setString(i, asStringUTC);
                        }
                        break;
                    }

                    case 20: { // local date-time
                        LocalDateTime v = (LocalDateTime) value;
                        if (schema.getUseJavaTimePackage()) {
                            // With java.time, Oracle and PostgreSQL receive the local date-time
                            // converted to a global one at offset 0; other databases receive the
                            // local java.time object.
                            if (schema.is_Oracle() || schema.is_PostgreSQL()) {
                                ps.setObject(i, toJavaTime_gdt(v.toGlobal(0)));
                            } else {
                                ps.setObject(i, toJavaTime_ldt(v));
                            }
                        } else {
                            // Without java.time, H2 takes a Timestamp, SQL Anywhere takes the
                            // offset-0 global text, and others take the local text, each with 'T'
                            // replaced by a space.
                            if (schema.is_H2()) {
                                ps.setTimestamp(i, SQLInternal.timestampFromLocal(v));
                            } else if (schema.is_SQL_Anywhere()) {
                                ps.setString(i, v.toGlobal(0).toString().replace('T', ' '));
                            } else {
                                ps.setString(i, v.toString().replace('T', ' '));
                            }
                        }
                        break;
                    }

                    case 21: { // global date-time
                        GlobalDateTime v = (GlobalDateTime) value;
                        if (schema.getUseJavaTimePackage()) {
                            ps.setObject(i, toJavaTime_gdt(v));
                        } else {
                            if (schema.is_H2()) {
                                ps.setTimestamp(i, SQLInternal.timestampFromGlobal(v));
                            } else if (schema.is_SQL_Anywhere()) {
                                ps.setString(i, v.toString().replace('T', ' '));
                            } else {
                                // For other databases the value goes through normalize() and
                                // toLocal() before formatting, so the text carries no offset.
                                ps.setString(i, v.normalize().toLocal().toString().replace('T', ' '));
                            }
                        }
                        break;
                    }

                    default:
                        // Any type code not handled above is passed to the connection wrapper's
                        // unexpectedType.
                        cw_.unexpectedType(type);
                }
            }
        } catch (SQLException e) {
            // Any JDBC failure during binding, including creating a CLOB or BLOB, is wrapped with
            // the "SQLStatementWrapper.setValue" label.
            throw db_.getException(new RuntimeSQLException(e), "SQLStatementWrapper.setValue");
        }
    }

    /**
     * Each helper returns the value's own java.time object, typed as Object for setObject.
     */
    private Object toJavaTime_date(LocalDate value) { return value.toJavaTime(); }
    private Object toJavaTime_gdt(GlobalDateTime value) { return value.toJavaTime(); }
    private Object toJavaTime_ldt(LocalDateTime value) { return value.toJavaTime(); }
    private Object toJavaTime_time(LocalTime value) { return value.toJavaTime(); }

    /**
     * Builds a result set wrapper carrying the schema, start time, connection, trace flags and
     * provider; the caller then assigns its rs.
     */
    private static SQLResultSetWrapper newResultSetWrapper(SQLDatabaseSchema schema, long startMs, SQLConnectionWrapper cw, boolean traceRequests, boolean traceWithData, SQLDatabaseProvider db) {
        SQLResultSetWrapper result = new SQLResultSetWrapper();
        result.setSchema(schema);
        result.setStartMS(startMs);
        result.setCw(cw);
        result.setTraceRequests(traceRequests);
        result.setTraceWithData(traceWithData);
        result.setDb(db);
        return result;
    }
}
