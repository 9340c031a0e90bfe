/*
 * Captures the key of one entity as a data value plus a JSON text form, and gathers such keys for
 * the qualifying entities of the current entity set held offline. The constructor fixes both forms
 * once, currentSet queries the offline store and wraps each kept row, and toEntity parses the
 * stored text back against the key properties of the set on top of the context. The constructor
 * and toEntity must see the same entity type, because key values are matched to properties by
 * position.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.json.JsonArray;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonValue;

class OfflineActiveKey extends DataValue
{
    public OfflineActiveKey(
        final EntityValue entity,
        final DataContext context)
    {
        // A single key property is stored as its own value. Any other count, including zero, goes
        // through the list branch, so the text becomes a JSON array.
        final PropertyList keyProperties = entity.getEntityType().getKeyProperties();
        final int keyCount = keyProperties.length();
        if (keyCount == 1)
        {
            setKey(entity.getRequiredValue(keyProperties.single()));
            keyString_ = NullableObject.toString(JsonValue.fromDataValue(getKey(), context));
        }
        else
        {
            final DataValueList dvlist = new DataValueList(keyCount);
            final int count = keyProperties.length();
            for (int ix = 0; ix < count; ix += 1)
            {
                dvlist.add(entity.getRequiredValue(keyProperties.get(ix)));
            }

            setKey(dvlist);
            keyString_ = ObjectFunction.toString(JsonValue.fromBasicList(dvlist, context));
        }
    }

    public static OfflineActiveKeySet currentSet(
        final CloudSyncProvider provider,
        final DataContext context)
    {
        final EntitySet t = context.topExpected().getEntitySet();
        // Sets without this download flag get the shared empty set, so no query runs against the
        // offline store for them.
        if (!t.getDownloadWithoutDeltaLinks()) { return OfflineActiveKeySet.empty; }
        final OfflineActiveKeySet result = newSetWithContext(context);
        final SQLDatabaseProvider offline = provider.getOfflineStore();
        final PropertyList keys = t.getEntityType().getKeyProperties();
        // The query is sparse and selects only the key properties, so each returned entity carries
        // just enough to build its key.
        final DataQuery query = new DataQuery().from(t).sparse();
        final int count0 = keys.length();
        for (int ix0 = 0; ix0 < count0; ix0 += 1)
        {
            query.select(keys.get(ix0));
        }

        final QueryResult queryResult = offline.executeQuery(query);
        final EntityValueList entities = queryResult.getEntityList();
        final int count1 = entities.length();
        for (int ix1 = 0; ix1 < count1; ix1 += 1)
        {
            final EntityValue entity = entities.get(ix1);
            // Only entities whose system key is zero or below are kept, and each one is wrapped
            // with the same context.
            if (entity.getSystemKey() <= 0) { result.add(new OfflineActiveKey(entity, context)); }
        }

        return result;
    }

    public EntityValue toEntity(
        final DataContext context)
    {
        final EntitySet t = context.topExpected().getEntitySet();
        final EntityType e = t.getEntityType();
        final EntityValue result = EntityValue.ofType(e).inSet(t).notNew();
        final PropertyList keys = e.getKeyProperties();
        final int keyCount = keys.length();
        if (keyCount == 1)
        {
            final Property key = keys.single();
            // The text stored by the constructor is parsed back and converted to the key
            // property's type, so a round trip needs the same key properties in the same order.
            result.setDataValue(key, JsonValue.toDataValue(JsonElement.parse(keyString_), key.getType(), context));
        }
        else
        {
            // Element ix of the array goes to key property ix, mirroring the order in which the
            // constructor added them.
            final JsonArray keyArray = JsonElement.parseArray(keyString_);
            for (int ix = 0; ix < keyCount; ix += 1)
            {
                final Property key = keys.get(ix);
                result.setDataValue(key, JsonValue.toDataValue(keyArray.get(ix), key.getType(), context));
            }
        }

        return result;
    }

    @Override
    public String toString()
    {
        // Prints the data value from getKey, not the JSON text held in keyString_.
        return ObjectFunction.toString(getKey());
    }

    @Override
    public DataType getDataType()
    {
        return BasicType.UNKNOWN;
    }

    private static OfflineActiveKeySet newSetWithContext(final DataContext context)
    {
        final OfflineActiveKeySet result = new OfflineActiveKeySet();
        result.setContext(context);
        return result;
    }

    private final DataValue getKey()
    {
        return (DataValue) CheckProperty.isDefined(this, "key", key_);
    }

    private final void setKey(final DataValue value)
    {
        key_ = value;
    }

    private DataValue key_;
    private String keyString_ = "";
}
