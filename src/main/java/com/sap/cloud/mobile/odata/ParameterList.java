package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Parameters of a function or procedure.
 */
public class ParameterList extends ListBase implements Iterable<Parameter> {
	public static final ParameterList empty = new ParameterList(Integer.MIN_VALUE);

	public ParameterList() {
		// The default initial capacity is 4.
		this(4);
	}

	public ParameterList(int capacity) {
		super(capacity);
	}

	/**
	 * Append an item.
	 */
	public final void add(Parameter value) {
		// Duplicates by name are allowed here; only addFormal replaces existing entries.
		getUntypedList().add(value);
	}

	/**
	 * Append items in a list.
	 */
	public final void addAll(ParameterList other) {
		getUntypedList().addAll(other.getUntypedList());
	}

	/**
	 * Add a formal parameter to the list. In case a formal with the name already
	 * exists it is replaced.
	 *
	 * @param name The name of the parameter.
	 * @param type The data type.
	 */
	public void addFormal(String name, DataType type) {
		// remove deletes every parameter with this name, and the new one is appended at the end
		// rather than in the old position.
		Ignore.valueOf_boolean(remove(name));
		add(newParameterWithType(name, type));
	}

	/**
	 * Append an item and return the list.
	 */
	public final ParameterList addThis(Parameter value) {
		add(value);
		return this;
	}

	/**
	 * Copy entire list.
	 */
	public final ParameterList copy() {
		return slice(0);
	}

	/**
	 * Filter a list.
	 * 
	 * @param p A boolean function that returns true to retain the element.
	 */
	public final ParameterList filter(Function1<Parameter, Boolean> p) {
		int capacity = length();
		// The initial capacity is capped at 4, so filtering a 10-element list starts at 4.
		if (capacity > 4)
			capacity = 4;
		ParameterList filtered = new ParameterList(capacity);
		int length = length();
		for (int i = 0; i < length; i++) {
			Parameter value = get(i);
			if (p.call(value))
				filtered.add(value);
		}
		return filtered;
	}

	/**
	 * Return first element in list.
	 */
	public final Parameter first() {
		return Any_as_data_Parameter.cast(getUntypedList().first());
	}

	/**
	 * Create from generic list.
	 */
	public static ParameterList from(List<Parameter> l) {
		return share(new GenericList<Parameter>(l).toAnyList());
	}

	/**
	 * Return element at a given index.
	 */
	public final Parameter get(int index) {
		return Any_as_data_Parameter.cast(getUntypedList().get(index));
	}

	/**
	 * Return a required parameter value.
	 * 
	 * Return the parameter value with the given name. Throw an exception when the
	 * parameter is not found.
	 *
	 * @param name The name of the required parameter.
	 */
	public DataValue getRequired(String name) {
		int length = length();
		for (int i = 0; i < length; i++) {
			Parameter p = get(i);
			// The first parameter with a matching name wins. A parameter that is found but has a
			// null value returns null rather than throwing.
			if (StringOperator.equal(p.getName(), name))
				return p.getValue();
		}
		// A missing parameter is reported as status 400.
		throw DataServiceException.withStatus(400, CharBuffer.join2("Missing required parameter: ", name))
				.safe();
	}

	/**
	 * Return a required list parameter.
	 * 
	 * Return the parameter value with the given name. Throw an exception when the
	 * parameter is not found.
	 *
	 * @param name The name of the required parameter.
	 */
	public ListBase getRequiredList(String name) {
		return Any_as_data_ListBase.cast(getRequired(name));
	}

	/**
	 * Test if list includes an item.
	 */
	public final boolean includes(Parameter value) {
		return indexOf(value) != -1;
	}

	/**
	 * Return index of member in list (-1 if not found).
	 */
	public final int indexOf(Parameter value) {
		return indexOf(value, 0);
	}

	/**
	 * Return index of member in list (-1 if not found).
	 * 
	 * @param start value to start searching.
	 */
	public final int indexOf(Parameter value, int start) {
		return getUntypedList().indexOf(value, start);
	}

	/**
	 * Insert items from a list at specified location.
	 */
	public final void insertAll(int index, ParameterList l) {
		getUntypedList().insertAll(index, l.getUntypedList());
	}

	/**
	 * Insert item at specified location.
	 */
	public final void insertAt(int index, Parameter value) {
		getUntypedList().insertAt(index, value);
	}

	/**
	 * Get an iterator for this list.
	 */
	@Override
	public Iterator<Parameter> iterator() {
		return toGeneric().iterator();
	}

	/**
	 * Return last element in list.
	 */
	public final Parameter last() {
		return Any_as_data_Parameter.cast(getUntypedList().last());
	}

	/**
	 * Return last index of member in list (-1 if not found).
	 */
	public final int lastIndexOf(Parameter value) {
		// Integer.MAX_VALUE as the start means the search covers the whole list from the end.
		return lastIndexOf(value, Integer.MAX_VALUE);
	}

	/**
	 * Return last index of member in list (-1 if not found).
	 * 
	 * @param start value to start searching.
	 */
	public final int lastIndexOf(Parameter value, int start) {
		return getUntypedList().lastIndexOf(value, start);
	}

	/**
	 * Return list with given items.
	 * 
	 * This is only appropriate for a small set of known items.
	 */
	public static ParameterList of(Parameter... items) {
		// The capacity exactly matches the argument count, so no growth is needed.
		ParameterList result = new ParameterList(items.length);
		for (Parameter numbered : items)
			result.add(numbered);
		return result;
	}

	/**
	 * Remove a named parameter.
	 * 
	 * @param name The name of the parameter to remove.
	 */
	public boolean remove(String name) {
		int length = length();
		boolean found = false;
		for (int i = 0; i < length; i++) {
			if (StringOperator.equal(get(i).getName(), name)) {
				removeAt(i);
				// The bound shrinks with the list so the loop never reads past the new end. For
				// example, with [a, a, b], removing a deletes index 0 twice and then stops at b.
				length -= 1;
				// Re-examine the element that moved into this index.
				i -= 1;
				found = true;
			}
		}
		return found;
	}

	/**
	 * Set element at a given index.
	 */
	public final void set(int index, Parameter value) {
		getUntypedList().set(index, value);
	}

	/**
	 * Create a shared copy of a list.
	 * 
	 * @param other The <code>ListBase</code> to copy into a new instance.
	 */
	public static ParameterList share(ListBase other) {
		UntypedList otherList = other.getUntypedList();
		int length = otherList.length();
		ParameterList result = new ParameterList(length);
		boolean immutable = false;
		for (int i = 0; i < length; i++) {
			Object item = otherList.get(i);
			// Items that are not Parameters are skipped, and their presence marks the shared
			// result as immutable.
			if (item instanceof Parameter)
				result.add((Parameter) item);
			else
				immutable = true;
		}
		result.shareWith(other, immutable);
		return result;
	}

	/**
	 * Return single element in list, throw exception if it is not single.
	 */
	public final Parameter single() {
		return Any_as_data_Parameter.cast(getUntypedList().single());
	}

	/**
	 * Slice a list from specified start.
	 */
	public final ParameterList slice(int start) {
		// Integer.MAX_VALUE means up to the end of the list; copy() relies on this to take
		// everything.
		return slice(start, Integer.MAX_VALUE);
	}

	/**
	 * Slice a list.
	 */
	public final ParameterList slice(int start, int end) {
		UntypedList l = getUntypedList();
		start = l.startRange(start);
		end = l.endRange(end);
		ParameterList result = new ParameterList(end - start);
		result.getUntypedList().addRange(l, start, end);
		return result;
	}

	/**
	 * Return this same list as a generic list.
	 */
	public List<Parameter> toGeneric() {
		return new GenericList<Parameter>(this);
	}

	/**
	 * Append a parameter with the given name and value, and return the list.
	 *
	 * @param name  The name of the parameter.
	 * @param value The data value.
	 */
	public ParameterList with(String name, DataValue value) {
		// Appends without removing an existing parameter of the same name, unlike addFormal.
		add(newParameterWithValue(name, value));
		return this;
	}

	private static Parameter newParameterWithType(String name, DataType type) {
		Parameter parameter = new Parameter();
		parameter.setName(name);
		parameter.setType(type);
		return parameter;
	}

	private static Parameter newParameterWithValue(String name, DataValue value) {
		Parameter parameter = new Parameter();
		parameter.setName(name);
		parameter.setValue(value);
		return parameter;
	}
}
