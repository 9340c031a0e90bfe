/*
 * Applies a function to each string of a list in index order and collects each result into a new
 * list, so the output has one entry per input element.
 */
package com.sap.cloud.mobile.odata.file;

import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.Function1;

@SuppressWarnings({"ReuseOfLocalVariable"})
abstract class StringListMap {
    public static StringList call(StringList list, Function1<String, String> lambda) {
        var result = new StringList(list.length());
        int elementCount = list.length();
        for (int i = 0; i < elementCount; i++) {
            var nextValue = list.get(i);
            // An empty input list gives an empty result without calling the function.
            var nextResult = lambda.call(nextValue);
            result.add(nextResult);
        }
        return result;
    }
}
