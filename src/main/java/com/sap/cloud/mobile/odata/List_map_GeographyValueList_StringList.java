/*
 * Maps each geography value to a string with the transform, keeping input order. The results go
 * into a StringList created with a capacity equal to the input length.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_map_GeographyValueList_StringList {

    static public StringList call(GeographyValueList input,
            Function1<GeographyValue, String> transform)
        {
            StringList result;
            {
                    int executeAt__ = input.length();
                    result = new StringList(executeAt__);
                }
            {
                    for (int _index__ = 0, executeAt__ = input.length();
                            _index__ < executeAt__;
                            ++_index__) {
                        {
                                {
                                        GeographyValue item_ = input.get(_index__);
                                        // Exactly one string is added per item, so the result's
                                        // length equals the input's.
                                        result.add(transform.call(item_));
                                    }
                            }
                    }
                }
            return result;
        }

}
