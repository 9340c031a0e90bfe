/*
 * Base for the OData data values: each subclass supplies its DataType and its text form, equality
 * goes through DataEquality.singleton, and the hash is derived from the text form. cloneMutable
 * chooses a copy strategy from the value's type code. Depending on the code, it returns the value
 * itself, calls a type-specific copy method, rebuilds one of three list kinds element by element
 * with recursion, or, for any other code, reparses the value's JSON text under the value's own
 * DataType.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonValue;

public abstract class DataValue {
    
    public static final DataValue undefined = new UndefinedValue();

    public abstract DataType getDataType();

    /**
     * This is the code that cloneMutable switches on to choose a copy strategy.
     */
    public int getTypeCode() { return getDataType().getCode(); }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DataValue) {
            DataValue otherData = (DataValue)other;
            // Arguments that are not a DataValue, including null, are always unequal.
            return DataEquality.singleton.equal(this, otherData);
        }
        return false;
    }
    
    @Override
    public abstract String toString();

    @Override
    public int hashCode() { return PearsonHashing.hashString(this.toString()); }
    
    /// Returns a mutable clone of `v`; values treated as immutable are returned as is.
    public static DataValue cloneMutable(DataValue v) {
        // Null in gives null out; this also lets the list cases below pass null elements through
        // their recursive calls.
        if (v == null) return null;
        DataValue result;
        switch (v.getTypeCode()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 45:
                // Immutable values.
                result = v;
                break;

            case 43:
                result = Any_as_data_ComplexValue.cast(v)
                    .copyComplex();
                break;
                
            case 44: {
                result = Any_as_data_EntityValue.cast(v)
                    .copyEntity();
                break;
            }

            case 49: {
                // Builds a new list with the same length as capacity and the same DataType, then
                // clones each element recursively. Nested complex or entity elements are therefore
                // copied by their own cases, and null elements stay null.
                DataValueList dl = Any_as_data_DataValueList.cast(v);
                DataValueList dlClone = new DataValueList(dl.length())
                    .withType(dl.getDataType());
                final UntypedList utd = dlClone.getUntypedList();
                for (int i = 0, size = dl.length(); i < size; i++) {
                    utd.add(DataValue.cloneMutable(dl.getNullable(i)));
                }
                result = dlClone;
                break;
            }
            case 50: {
                // The same element-by-element recursive clone as the data value list case, applied
                // to a complex value list, and it keeps the source's DataType.
                ComplexValueList cl = Any_as_data_ComplexValueList.cast(v);
                ComplexValueList clClone = new ComplexValueList(cl.length())
                    .withType(cl.getDataType());
                final UntypedList ucd = clClone.getUntypedList();
                for (int i = 0, size = cl.length(); i < size; i++) {
                    ucd.add(DataValue.cloneMutable(cl.getNullable(i)));
                }
                result = clClone;
                break;
            }
            case 51: {
                // The same recursive clone again for an entity value list, so each entity inside
                // is copied through copyEntity.
                EntityValueList el = Any_as_data_EntityValueList.cast(v);
                EntityValueList elClone = new EntityValueList(el.length())
                    .withType(el.getDataType());
                final UntypedList ued = elClone.getUntypedList();
                for (int i = 0, size = el.length(); i < size; i++) {
                    ued.add(DataValue.cloneMutable(el.getNullable(i)));
                }
                result = elClone;
                break;
            }
                
            case 55: 
                result = Any_as_data_StreamLink.cast(v)
                    .copyLink();
                break;
            // Covers every code not listed above, including 0. The copy gets v's own DataType, is
            // converted with the string-conversion context, and carries only what toString writes
            // out as JSON.
            default: {
                // Round-trip through JSON to obtain a fresh copy.
                final DataType dt = v.getDataType();
                result = JsonValue
                    .toDataValue(
                        JsonElement.parse(v.toString()),
                        dt,
                        DataContext.forConversionToString()
                    );
                break;
            }
        }
        return result;
    }
}
