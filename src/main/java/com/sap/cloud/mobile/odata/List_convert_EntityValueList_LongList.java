/*
 * Converts each entity to a Long with the transform and collects the results into a LongList whose
 * capacity is the input length. Position i of the output holds the transform of entity i.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_convert_EntityValueList_LongList {

    static public LongList call(EntityValueList input,
            Function1<EntityValue, Long> transform)
        {
            LongList result;
            {
                    int executeAt__ = input.length();
                    result = new LongList(executeAt__);
                }
            {
                    for (int _index__ = 0, executeAt__ = input.length();
                            _index__ < executeAt__;
                            ++_index__) {
                        {
                                {
                                        EntityValue item_ = input.get(_index__);
                                        // Every result is added, duplicates included. For example,
                                        // transforms giving 5, 5 and 7 produce a three-element
                                        // list.
                                        result.add(transform.call(item_));
                                    }
                            }
                    }
                }
            return result;
        }

}
