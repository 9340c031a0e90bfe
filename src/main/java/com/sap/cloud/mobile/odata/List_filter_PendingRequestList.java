/*
 * Returns a new PendingRequestList holding the requests that pass the test, in their original
 * order. The input list is only read.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_filter_PendingRequestList {

    static public PendingRequestList call(PendingRequestList input,
            Function1<PendingRequest, Boolean> test)
        {
            PendingRequestList result;
            {
                    // The no-argument constructor is used because the number of matches is not
                    // known before the loop.
                    result = new PendingRequestList();
                }
            {
                    for (int _index__ = 0, executeAt__ = input.length();
                            _index__ < executeAt__;
                            ++_index__) {
                        {
                                {
                                        PendingRequest item_ = input.get(_index__);
                                        if (test.call(item_))
                                            result.add(item_);
                                    }
                            }
                    }
                }
            return result;
        }

}
