/*
 * Applies the transform to every entity and adds each Long result to a LongSet whose initial
 * capacity is the list length.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_convert_toSet_EntityValueList_LongSet {

    static public LongSet call(EntityValueList input,
            Function1<EntityValue, Long> transform)
        {
            LongSet result;
            {
                    int executeAt__ = input.length();
                    result = new LongSet(executeAt__);
                }
            {
                    for (int _index__ = 0, executeAt__ = input.length();
                            _index__ < executeAt__;
                            ++_index__) {
                        {
                                {
                                        EntityValue item_ = input.get(_index__);
                                        // The transform runs exactly once per entity, in list
                                        // order, and each result is passed to add.
                                        result.add(transform.call(item_));
                                    }
                            }
                    }
                }
            return result;
        }

}
