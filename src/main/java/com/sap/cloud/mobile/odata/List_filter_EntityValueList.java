/*
 * Returns a new EntityValueList holding the entities that pass the test, in their original order.
 * The input list is only read.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_filter_EntityValueList {

    static public EntityValueList call(EntityValueList input,
            Function1<EntityValue, Boolean> test)
        {
            EntityValueList result;
            {
                    // The no-argument constructor is used because the number of matches is not
                    // known in advance.
                    result = new EntityValueList();
                }
            {
                    for (int _index__ = 0, executeAt__ = input.length();
                            _index__ < executeAt__;
                            ++_index__) {
                        {
                                {
                                        EntityValue item_ = input.get(_index__);
                                        if (test.call(item_))
                                            result.add(item_);
                                    }
                            }
                    }
                }
            return result;
        }

}
