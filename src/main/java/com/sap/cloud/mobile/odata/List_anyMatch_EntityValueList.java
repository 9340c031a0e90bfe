/*
 * Reports whether any entity in the list passes the test. It scans in order and returns true at
 * the first match, so later items are not tested. An empty list gives false.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_anyMatch_EntityValueList {

    static public boolean call(EntityValueList input, Function1<EntityValue, Boolean> test) {
        for (int _index__ = 0, executeAt__ = input.length();
                _index__ < executeAt__;
                ++_index__) {
            {
                    {
                            EntityValue item_ = input.get(_index__);
                            if (test.call(item_))
                                return true;
                        }
                }
        }
        return false;
    }

}
