package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

/**
 * Counts how many entities in the list pass the test. The test is called once for each item in
 * order, with no early exit, so an empty list gives zero.
 */
abstract class List_count_EntityValueList {

    static public int call(EntityValueList input,
            Function1<EntityValue, Boolean> test)
        {
            int result = 0;
            {
                for (int _index__ = 0, executeAt__ = input.length();
                        _index__ < executeAt__;
                        ++_index__) {
                    {
                            {
                                    EntityValue item_ = input.get(_index__);
                                    // The count grows only when the test returns true.
                                    if (test.call(item_))
                                        ++result;
                                }
                        }
                }
            }
            return result;
        }

}
