/*
 * Orders entities by the sort items of a query. Each sort path is evaluated on both entities and
 * the values are compared with DataComparer, and the first sort item that differs decides the
 * order. setQuery must be called before compare runs.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.DebugConsole;

class EntityComparer extends Comparer
{
  public int compare(Object left, Object right)
  {
    if (left == null || right == null)
    {
      // A null sorts before a non-null value, and two nulls are equal: null against an entity
      // gives 0 - 1 = -1.
      return (left == null ? 0 : 1) - (right == null ? 0 : 1);
    }
    else
    {
      Comparer comp = DataComparer.singleton;
      EntityValue leftEntity = Any_as_data_EntityValue.cast(left);
      EntityValue rightEntity = Any_as_data_EntityValue.cast(right);
      // A query with no sort items makes every pair compare as 0.
      SortItemList sorts = Default_empty_SortItemList.ifNull(this.getQuery().getSortItems());
      int count = sorts.length();
      int result;
      for (int index = 0; index < count; ++ index)
      {
        SortItem sort = sorts.get(index);
        DataPath path = sort.getPath();
        DataValue leftValue;
        try
        {
          leftValue = QueryInternal.evaluate(path, leftEntity);
        }
        catch (RuntimeException ex)
        {
          // The error is logged and then thrown again, so the sort stops.
          DebugConsole.error("Error in EntityComparer: left operand evaluation", ex);
          throw ex;
        }

        DataValue rightValue;
        try
        {
          rightValue = QueryInternal.evaluate(path, rightEntity);
        }
        catch (RuntimeException ex)
        {
          DebugConsole.error("Error in EntityComparer: right operand evaluation", ex);
          throw ex;
        }

        result = comp.compare(leftValue, rightValue);
        if (sort.getOrder() == SortOrder.DESCENDING)
        {
          // A descending item flips the sign, so -1 becomes 1.
          result = - result;
        }
        if (result != 0)
        {
          return result;
        }
      }

      return 0;
    }
  }

  private DataQuery query_;

  public final DataQuery getQuery()
  {
    // Reading the query goes through CheckProperty.isDefined.
    return (DataQuery) CheckProperty.isDefined(this, "query", query_);
  }

  public final void setQuery(DataQuery v)
  {
    query_ = v;
  }

}
