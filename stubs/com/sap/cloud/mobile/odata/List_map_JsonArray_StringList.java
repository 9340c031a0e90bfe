// Stand-in for the SDK's generated helper List_map_JsonArray_StringList (missing from the tree),
// in the form of the tree's other List_map_* helpers.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.json.JsonArray;
import com.sap.cloud.mobile.odata.json.JsonElement;

/**
 * Maps each element of a JSON array to one string, keeping input order.
 */
abstract class List_map_JsonArray_StringList {

    static public StringList call(JsonArray input,
            Function1<JsonElement, String> transform)
    {
        StringList result = new StringList(input.length());
        for (int index = 0, n = input.length(); index < n; ++index) {
            JsonElement item = input.get(index);
            result.add(transform.call(item));
        }
        return result;
    }
}
