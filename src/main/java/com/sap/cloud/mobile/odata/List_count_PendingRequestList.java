package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

/**
 * Counts how many pending requests in the list pass the test. The test is called once for each
 * item in order, with no early exit, so an empty list yields zero.
 */
abstract class List_count_PendingRequestList {

    static public int call(PendingRequestList input,
            Function1<PendingRequest, Boolean> test)
        {
            int result = 0;
            {
                for (int _index__ = 0, executeAt__ = input.length();
                        _index__ < executeAt__;
                        ++_index__) {
                    {
                            {
                                    PendingRequest item_ = input.get(_index__);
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
