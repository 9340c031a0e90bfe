/*
 * Typed list of DataSchema over the untyped storage kept by ListBase: each typed method calls
 * getUntypedList and casts results back with Any_as_data_DataSchema. Sorting orders schemas by
 * namespace through the SortBy comparer. share builds a typed list that then shares another list's
 * storage through shareWith, while copy, slice, filter and sorted build new lists.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class DataSchemaList extends ListBase implements Iterable<DataSchema>
{
	public DataSchemaList()
	{
		// Default starting capacity is 4.
		this(4);
	}

	public DataSchemaList(int capacity)
	{
		super(capacity);
	}

	public final void add(DataSchema item)
	{
		this.getUntypedList().add(item);
	}

	public final void addAll(DataSchemaList other)
	{
		this.getUntypedList().addAll(other.getUntypedList());
	}

	public final DataSchemaList addThis(DataSchema item)
	{
		this.add(item);
		return this;
	}

	public final DataSchemaList copy()
	{
		// slice(0) takes the whole range into a newly built list, so later adds or removals on the
		// copy do not change this list.
		return this.slice(0);
	}

	public final DataSchemaList filter(Function1<DataSchema, Boolean> p)
	{
		int capacity = 0;
		int length = this.length();
		// Initial capacity is capped at 4: a list of 10 starts the result at 4, a list of 2 starts
		// it at 2.
		capacity += length > 4 ? 4 : length;
		DataSchemaList result = new DataSchemaList(capacity);
		for (int i = 0, len = this.length(); i < len; ++i)
		{
			DataSchema value = this.get(i);
			// The predicate returns a Boolean object; a null result would throw
			// NullPointerException at booleanValue.
			if (p.call(value).booleanValue())
			{
				result.add(value);
			}
		}
		return result;
	}

	public final DataSchema first()
	{
		return Any_as_data_DataSchema.cast(this.getUntypedList().first());
	}

	public static DataSchemaList from(List<DataSchema> list)
	{
		// Wraps the Java list in GenericList, converts it to an any-list and hands that to share.
		return share(new GenericList<DataSchema>(list).toAnyList());
	}

	public final DataSchema get(int index)
	{
		return Any_as_data_DataSchema.cast(this.getUntypedList().get(index));
	}

	@Override
	public Comparer getComparer()
	{
		// Used by sort and sorted, so lists of schemas order by namespace.
		return SortBy.singleton;
	}

	public final boolean includes(DataSchema item)
	{
		// indexOf returns -1 when the item is absent, which makes this false.
		return this.indexOf(item) != -1;
	}

	public final int indexOf(DataSchema item)
	{
		return indexOf(item, 0);
	}

	public final int indexOf(DataSchema item, int position)
	{
		return this.getUntypedList().indexOf(item, position);
	}

	public final void insertAll(int index, DataSchemaList other)
	{
		this.getUntypedList().insertAll(index, other.getUntypedList());
	}

	public final void insertAt(int index, DataSchema item)
	{
		this.getUntypedList().insertAt(index, item);
	}

	@Override
	public Iterator<DataSchema> iterator()
	{
		return this.toGeneric().iterator();
	}

	public final DataSchema last()
	{
		return Any_as_data_DataSchema.cast(this.getUntypedList().last());
	}

	public final int lastIndexOf(DataSchema item)
	{
		// Starting from Integer.MAX_VALUE searches backward from the end of the list.
		return lastIndexOf(item, Integer.MAX_VALUE);
	}

	public final int lastIndexOf(DataSchema item, int position)
	{
		return this.getUntypedList().lastIndexOf(item, position);
	}

	public static DataSchemaList of(DataSchema... items)
	{
		int length = items.length;
		DataSchemaList result = new DataSchemaList(length);
		for (int i = 0; i < length; i++)
		{
			result.add(items[i]);
		}
		return result;
	}

	public final void set(int index, DataSchema value)
	{
		this.getUntypedList().set(index, value);
	}

	/**
	 * Copies each DataSchema element into a new typed list and records whether any other kind of
	 * element was seen; for [schemaA, "x", schemaB] the typed list gets schemaA and schemaB and
	 * other becomes true. shareWith then links it to the source list with that flag.
	 */
	public static DataSchemaList share(ListBase list)
	{
		UntypedList untypedList = list.getUntypedList();
		int capacity = untypedList.length();
		DataSchemaList typedList = new DataSchemaList(capacity);
		boolean other = false;
		for (int i = 0; i < capacity; ++i)
		{
			Object item = untypedList.get(i);
			if (item instanceof DataSchema)
			{
				typedList.add((DataSchema)item);
			}
			else
			{
				other = true;
			}
		}
		typedList.shareWith(list, other);
		return typedList;
	}

	public final DataSchema single()
	{
		return Any_as_data_DataSchema.cast(this.getUntypedList().single());
	}

	public final DataSchemaList slice(int start)
	{
		return slice(start, Integer.MAX_VALUE);
	}

	/**
	 * start and end are normalized by startRange and endRange before end - start is used as the
	 * new list's capacity.
	 */
	public final DataSchemaList slice(int start, int end)
	{
		UntypedList untypedList = this.getUntypedList();
		start = untypedList.startRange(start);
		end = untypedList.endRange(end);
		DataSchemaList typedList = new DataSchemaList(end - start);
		typedList.getUntypedList().addRange(untypedList, start, end);
		return typedList;
	}

	public DataSchemaList sorted()
	{
		DataSchemaList sorted = this.copy();
		// Sorts a copy, so this list keeps its order.
		sorted.sort();
		return sorted;
	}

	public static final DataSchemaList empty = new DataSchemaList(Integer.MIN_VALUE);

	public List<DataSchema> toGeneric()
	{
		return new GenericList<DataSchema>(this);
	}

	static class SortBy extends Comparer
	{
		@Override
		public int compare(Object a, Object b)
		{
			DataSchema a_typed = Any_as_data_DataSchema.cast(a);
			DataSchema b_typed = Any_as_data_DataSchema.cast(b);
			// Schemas with equal namespaces compare as 0.
			return StringFunction.compareTo(a_typed.getNamespace(), b_typed.getNamespace());
		}

		public static final SortBy singleton = new SortBy();
	}
}
