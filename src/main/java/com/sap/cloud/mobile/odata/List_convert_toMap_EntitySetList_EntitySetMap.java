/*
 * Builds an EntitySetMap from a list of entity sets by computing a key and a value for each item
 * in list order. The map's initial capacity is the input length.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_convert_toMap_EntitySetList_EntitySetMap {

    static public EntitySetMap call(EntitySetList input,
            Function1<EntitySet, String> toKey,
            Function1<EntitySet, EntitySet> toValue)
        {
            EntitySetMap result;
            {
                    int executeAt__ = input.length();
                    result = new EntitySetMap(executeAt__);
                }
            {
                    for (int _index__ = 0, executeAt__ = input.length();
                            _index__ < executeAt__;
                            ++_index__) {
                        {
                                {
                                        EntitySet item_ = input.get(_index__);
                                        String key_ = toKey.call(item_);
                                        // set is called once per item. When two entity sets
                                        // produce the same key, the later one in the list is the
                                        // one set last.
                                        result.set(key_, toValue.call(item_));
                                    }
                            }
                    }
                }
            return result;
        }

}
