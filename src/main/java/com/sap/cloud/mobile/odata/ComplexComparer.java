/*
 * Orders two complex values by the sort items of a DataQuery, comparing the value each sort path
 * gives on either side with DataComparer.singleton. The first sort item with a non-zero result
 * decides, and later items only break ties. The query must be set before compare is called.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.DebugConsole;

class ComplexComparer extends Comparer {

    public ComplexComparer() {}

    private DataQuery query_;

    public final DataQuery getQuery() {
        return (DataQuery)CheckProperty.isDefined(this, "query", query_);
    }

    public final void setQuery(DataQuery query) {
        query_ = query;
    }

    @Override
    public int compare(java.lang.Object left, java.lang.Object right) {
        if (left == null || right == null) {
            // A null sorts before any value and two nulls are equal: left null with right set
            // gives 0 - 1 = -1.
            return (left == null ? 0 : 1) - (right == null ? 0 : 1);
        }
        else {
            int result = 0;
            Comparer comparer = DataComparer.singleton;
            ComplexValue leftComplex = Any_as_data_ComplexValue.cast(left);
            ComplexValue rightComplex = Any_as_data_ComplexValue.cast(right);
            // A query with no sort items is read as an empty list, so any two non-null values
            // compare as 0.
            SortItemList list = Default_empty_SortItemList.ifNull(getQuery().getSortItems());
            int n = list.length();
            for (int i=0; i<n; ++i) {
                SortItem item = list.get(i);
                DataPath path2 = item.getPath();
                DataValue leftValue;
                // A failed evaluation is logged with the side that failed and then rethrown
                // unchanged.
                try {
                    leftValue = QueryInternal.evaluate(path2, leftComplex);
                }
                catch (RuntimeException err) {
                    DebugConsole.error("Error in ComplexComparer: left operand evaluation", err);
                    throw err;
                }
                DataValue rightValue;
                try {
                    rightValue = QueryInternal.evaluate(path2, rightComplex);
                }
                catch (RuntimeException err) {
                    DebugConsole.error("Error in ComplexComparer: right operand evaluation", err);
                    throw err;
                }
                result = comparer.compare(leftValue, rightValue);
                // Descending items flip the sign: an ascending -1 becomes 1.
                if (item.getOrder() == SortOrder.DESCENDING) {
                    result = -result;
                }
                if (result != 0) {
                    break;
                }
            }
            return result;
        }
    }

}
