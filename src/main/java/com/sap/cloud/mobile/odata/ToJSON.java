package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Base64Binary;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.json.JsonValue;

import java.util.List;

/**
 * JSON conversion utilities.
 */
public abstract class ToJSON
{
    //--------------------------------------
    // Public Methods
    //--------------------------------------
    /**
     * Returns the JSON representation of the given complex value, flattened.
     * 
     * @param value a value
     * @return this value, flattened, as a JSON string
     */
    public static String complex(ComplexValue value)
    {
        return complex(value, 0);
    }

    /**
     * Returns the JSON representation of the given complex value, flattened.
     * 
     * @param value a value
     * @param flags conversion flags
     * @return this value, flattened, as a JSON string
     */
    public static String complex(ComplexValue value, int flags)
    {
        return NullableObject.toString(JsonValue.fromComplexValue(value, dataContext(flags)));
    }

    /**
     * Returns the JSON representation of the given complex list, flattened.
     * 
     * @param values a list of values
     * @param <C> the generic type of the elements of the list
     * @return this list, flattened, as a JSON string
     */
    public static <C extends ComplexValue> String complexList(List<C> values)
    {
        return complexList(values, 0);
    }

    /**
     * Returns the JSON representation of the given complex list, flattened.
     * 
     * @param values a list of values
     * @param <C> the generic type of the elements of the list
     * @param flags conversion flags
     * @return this list, flattened, as a JSON string
     */
    public static <C extends ComplexValue> String complexList(List<C> values, int flags)
    {
        // The item type comes from the first element, so all elements are assumed to share it. An
        // empty input uses the shared empty list and adds nothing to it.
        ComplexValueList list = values.size() == 0 ? ComplexValueList.empty : new ComplexValueList().withItemType(values.get(0).getDataType());
        for (C value : values)
        {
            list.add(value);
        }
        return complexList(list, flags);
    }

    /**
     * Returns the JSON representation of the given complex list, flattened.
     * 
     * @param values a list of values
     * @return this list, flattened, as a JSON string
     */
    public static String complexList(ComplexValueList values)
    {
        return complexList(values, 0);
    }

    /**
     * Returns the JSON representation of the given complex list, flattened.
     * 
     * @param values a list of values
     * @param flags conversion flags
     * @return this list, flattened, as a JSON string
     */
    public static String complexList(ComplexValueList values, int flags)
    {
        return ObjectFunction.toString(JsonValue.fromComplexList(values, dataContext(flags)));
    }

    /**
     * Returns a URI containing the base64 encoded JSON representation of a value.
     * 
     * @param value a value
     * @return this value, encoded, as a data URI
     */
    public static String dataURI(Object value)
    {
        String json = ConvertDataValue.toJSON(value);
        // The JSON is encoded to UTF-8 bytes and then to base64 after the data-URI prefix. For
        // example, "1" becomes data:application/json;base64,MQ==.
        return CharBuffer.join2("data:application/json;base64,", Base64Binary.format(UTF8.toBinary(json)));
    }

    /**
     * Returns the JSON representation of the given entity value, flattened.
     * 
     * @param value a value
     * @return this value, flattened, as a JSON string
     */
    public static String entity(EntityValue value)
    {
        return entity(value, 0);
    }

    /**
     * Returns the JSON representation of the given entity value, flattened.
     * 
     * @param value a value
     * @param flags conversion flags
     * @return this value, flattened, as a JSON string
     */
    public static String entity(EntityValue value, int flags)
    {
        return NullableObject.toString(JsonValue.fromEntityValue(value, dataContext(flags)));
    }

    /**
     * Returns the JSON representation of the given entity key.
     * 
     * @param value a value
     * @return this value, flattened, as a JSON string
     */
    public static String entityKey(EntityValue value)
    {
        return entityKey(value, 0);
    }

    /**
     * Returns the JSON representation of the given entity key.
     * 
     * @param value a value
     * @param flags conversion flags
     * @return this value, flattened, as a JSON string
     */
    public static String entityKey(EntityValue value, int flags)
    {
        // Bit 1 asks for the key only, and it also stops dataContext from adding its default bind
        // options.
        return NullableObject.toString(JsonValue.fromEntityValue(value, dataContext(flags | 1)));
    }

    /**
     * Returns the JSON representation of the given entity list, flattened.
     * 
     * @param values a list of values
     * @param <E> the generic type of the elements of the list
     * @return this value, flattened, as a JSON string
     */
    public static <E extends EntityValue> String entityList(List<E> values)
    {
        return entityList(values, 0);
    }

    /**
     * Returns the JSON representation of the given entity list, flattened.
     * 
     * @param values a list of values
     * @param <E> the generic type of the elements of the list
     * @param flags conversion flags
     * @return this value, flattened, as a JSON string
     */
    public static <E extends EntityValue> String entityList(List<E> values, int flags)
    {
        // Same rule as complexList: the item type is taken from the first element, and an empty
        // input uses EntityValueList.empty.
        EntityValueList list = values.size() == 0 ? EntityValueList.empty : new EntityValueList().withItemType(values.get(0).getDataType());
        for (E value : values)
        {
            list.add(value);
        }
        return entityList(list, flags);
    }

    /**
     * Returns the JSON representation of the given entity list, flattened.
     * 
     * @param values a list of values
     * @return this list, flattened, as a JSON string
     */
    public static String entityList(EntityValueList values)
    {
        return entityList(values, 0);
    }

    /**
     * Returns the JSON representation of the given entity list, flattened.
     * 
     * @param values a list of values
     * @param flags conversion flags
     * @return this list, flattened, as a JSON string
     */
    public static String entityList(EntityValueList values, int flags)
    {
        return ObjectFunction.toString(JsonValue.fromEntityList(values, dataContext(flags)));
    }

    //--------------------------------------
    // Private Methods
    //--------------------------------------
    private static DataContext dataContext(int flags)
    {
        final DataContext context = DataContext.forConversionToString();
        // Unless only the key is wanted, add the default bind options.
        context.setBindOptions((flags & 1) == 0 ? flags | 8 | 0x800 | 0x1000 : flags);
        return context;
    }
}
