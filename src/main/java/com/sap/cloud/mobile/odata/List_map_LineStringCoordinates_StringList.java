/*
 * Maps each point of a LineStringCoordinates to a string with the transform, keeping input order,
 * into a StringList sized to the input. LineStringCoordinates.formatWKT uses it before joining the
 * strings with commas.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_map_LineStringCoordinates_StringList {

    static public StringList call(LineStringCoordinates input,
            Function1<PointCoordinates, String> transform)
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
                                        PointCoordinates item_ = input.get(_index__);
                                        // Exactly one string is added per point, so the result's
                                        // length equals the point count.
                                        result.add(transform.call(item_));
                                    }
                            }
                    }
                }
            return result;
        }

}
