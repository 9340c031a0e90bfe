/*
 * Returns a new PropertyList holding the properties that pass the test, in their original order.
 * The input list is only read.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_filter_PropertyList {

    static public PropertyList call(PropertyList input,
            Function1<Property, Boolean> test)
        {
            PropertyList result;
            {
                    // The no-argument constructor is used because the number of matches is not
                    // known before the loop.
                    result = new PropertyList();
                }
            {
                    for (int _index__ = 0, executeAt__ = input.length();
                            _index__ < executeAt__;
                            ++_index__) {
                        {
                                {
                                        Property item_ = input.get(_index__);
                                        if (test.call(item_))
                                            result.add(item_);
                                    }
                            }
                    }
                }
            return result;
        }

}
