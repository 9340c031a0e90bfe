/*
 * Presents a ListBase as a java.util.List<T> by forwarding index-based reads and writes to the
 * list from getUntypedList. Every value entering passes through wrap and every value leaving
 * passes through unwrap. The base class only casts, while each nested OfX class overrides the pair
 * to convert between a Java type such as Integer or byte[] and the stored form using the matching
 * XValue class. AbstractList builds add(T), iteration and the other bulk operations on top of the
 * five overridden methods.
 */
package com.sap.cloud.mobile.odata.core;

import com.sap.cloud.mobile.odata.AnyList;
import com.sap.cloud.mobile.odata.BinaryValue;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.ByteValue;
import com.sap.cloud.mobile.odata.CharValue;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DoubleValue;
import com.sap.cloud.mobile.odata.FloatValue;
import com.sap.cloud.mobile.odata.IntValue;
import com.sap.cloud.mobile.odata.IntegerValue;
import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.LongValue;
import com.sap.cloud.mobile.odata.ShortValue;
import com.sap.cloud.mobile.odata.StringValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.AbstractList;
import java.util.List;

/**
 * A strongly-typed java.util.List wrapper around any ListBase.
 * This is helpful for using Lists by client code desiring
 * a more idiomatic Java experience, as Java does
 * not support generics of primitive types.
 * @param <T> The type of the contents of the list.
 */
public class GenericList<T> extends AbstractList<T> {
	/**
	 * Keeps a reference to the given list, not a copy, so writes through this view change
	 * backingList and changes made elsewhere show up here.
	 */
	public GenericList(ListBase backingList) {
		myList = backingList;
	}

	/**
	 * Builds a new AnyList from the input, wrapping each element, so later changes to initialValue
	 * are not seen. Because wrap is an instance method, an OfX override already runs here during
	 * super(initialValue), which works since those overrides read no fields.
	 */
	public GenericList(List<T> initialValue) {
		AnyList backingList = new AnyList(initialValue.size());
		for (T t : initialValue) {
			backingList.add(wrap(t));
		}
		myList = backingList;
	}

	/**
	 * Returns the backing list itself when it is already an AnyList, so no second wrapper is made;
	 * any other ListBase is passed to AnyList.share.
	 */
	public AnyList toAnyList() {
		return myList instanceof AnyList ? (AnyList)myList : AnyList.share(myList);
	}

	@Override
	public void add(int index, T element) {
		// AbstractList.add(T) calls this with index size(), so appending also goes through
		// insertAt and wrap.
		myList.getUntypedList().insertAt(index, wrap(element));
	}

	@Override
	public T get(int index) {
		return unwrap(myList.getUntypedList().get(index));
	}

	@Override
	public T remove(int index) {
		// The element is read and unwrapped before removeAt, since afterwards the index refers to
		// the next element or is out of range.
		T old = get(index);
		myList.getUntypedList().removeAt(index);
		return old;
	}

	@Override
	public T set(int index, T element) {
		// Reading first lets set return the previous element, as the List contract requires.
		T old = get(index);
		myList.getUntypedList().set(index, wrap(element));
		return old;
	}

	@Override
	public int size() {
		// Reports the backing list's length, which AbstractList's iterator and contains use as
		// their bound.
		return myList.getUntypedList().length();
	}

	/**
	 * The cast is unchecked, so an element of another type is not caught here; a
	 * ClassCastException appears only where the caller uses the result as T.
	 */
	protected T unwrap(Object value) { return (T)value; }
	protected Object wrap(T value) { return value; }

	/**
	 * Elements are stored as produced by BinaryValue.ofNullable and read back through
	 * BinaryValue.toNullable; the other OfX classes below follow the same pattern with their own
	 * XValue class.
	 */
	public static class OfBinary extends GenericList<byte[]> {
		public OfBinary(ListBase backingList) {
			super(backingList);
		}

		public OfBinary(List<byte[]> initialValue) {
			super(initialValue);
		}

		@Override
		public byte[] unwrap(Object value) { return BinaryValue.toNullable(value); }
		@Override
		public Object wrap(byte[] value) { return BinaryValue.ofNullable(value); }
	}

	public static class OfBoolean extends GenericList<Boolean> {
		public OfBoolean(ListBase backingList) {
			super(backingList);
		}

		public OfBoolean(List<Boolean> initialValue) {
			super(initialValue);
		}

		@Override
		public Boolean unwrap(Object value) { return BooleanValue.toNullable(value); }
		@Override
		public Object wrap(Boolean value) { return BooleanValue.ofNullable(value); }
	}

	public static class OfByte extends GenericList<Byte> {
		public OfByte(ListBase backingList) {
			super(backingList);
		}

		public OfByte(List<Byte> initialValue) {
			super(initialValue);
		}

		@Override
		public Byte unwrap(Object value) { return ByteValue.toNullable(value); }
		@Override
		public Object wrap(Byte value) { return ByteValue.ofNullable(value); }
	}

	public static class OfChar extends GenericList<Character> {
		public OfChar(ListBase backingList) {
			super(backingList);
		}

		public OfChar(List<Character> initialValue) {
			super(initialValue);
		}

		@Override
		public Character unwrap(Object value) { return CharValue.toNullable(value); }
		@Override
		public Object wrap(Character value) { return CharValue.ofNullable(value); }
	}

	public static class OfDecimal extends GenericList<BigDecimal> {
		public OfDecimal(ListBase backingList) {
			super(backingList);
		}

		public OfDecimal(List<BigDecimal> initialValue) {
			super(initialValue);
		}

		@Override
		public BigDecimal unwrap(Object value) { return DecimalValue.toNullable(value); }
		@Override
		public Object wrap(BigDecimal value) { return DecimalValue.ofNullable(value); }
	}

	public static class OfDouble extends GenericList<Double> {
		public OfDouble(ListBase backingList) {
			super(backingList);
		}

		public OfDouble(List<Double> initialValue) {
			super(initialValue);
		}

		@Override
		public Double unwrap(Object value) { return DoubleValue.toNullable(value); }
		@Override
		public Object wrap(Double value) { return DoubleValue.ofNullable(value); }
	}

	public static class OfFloat extends GenericList<Float> {
		public OfFloat(ListBase backingList) {
			super(backingList);
		}

		public OfFloat(List<Float> initialValue) {
			super(initialValue);
		}

		@Override
		public Float unwrap(Object value) { return FloatValue.toNullable(value); }
		@Override
		public Object wrap(Float value) { return FloatValue.ofNullable(value); }
	}

	public static class OfInt extends GenericList<Integer> {
		public OfInt(ListBase backingList) {
			super(backingList);
		}

		public OfInt(List<Integer> initialValue) {
			super(initialValue);
		}

		@Override
		public Integer unwrap(Object value) { return IntValue.toNullable(value); }
		@Override
		public Object wrap(Integer value) { return IntValue.ofNullable(value); }
	}

	public static class OfInteger extends GenericList<BigInteger> {
		public OfInteger(ListBase backingList) {
			super(backingList);
		}

		public OfInteger(List<BigInteger> initialValue) {
			super(initialValue);
		}

		@Override
		public BigInteger unwrap(Object value) { return IntegerValue.toNullable(value); }
		@Override
		public Object wrap(BigInteger value) { return IntegerValue.ofNullable(value); }
	}

	public static class OfLong extends GenericList<Long> {
		public OfLong(ListBase backingList) {
			super(backingList);
		}

		public OfLong(List<Long> initialValue) {
			super(initialValue);
		}

		@Override
		public Long unwrap(Object value) { return LongValue.toNullable(value); }
		@Override
		public Object wrap(Long value) { return LongValue.ofNullable(value); }
	}

	public static class OfShort extends GenericList<Short> {
		public OfShort(ListBase backingList) {
			super(backingList);
		}

		public OfShort(List<Short> initialValue) {
			super(initialValue);
		}

		@Override
		public Short unwrap(Object value) { return ShortValue.toNullable(value); }
		@Override
		public Object wrap(Short value) { return ShortValue.ofNullable(value); }
	}

	public static class OfString extends GenericList<String> {
		public OfString(ListBase backingList) {
			super(backingList);
		}

		public OfString(List<String> initialValue) {
			super(initialValue);
		}

		@Override
		public String unwrap(Object value) { return StringValue.toNullable(value); }
		@Override
		public Object wrap(String value) { return StringValue.ofNullable(value); }
	}

	/**
	 * Each constructor sets this exactly once and nothing reassigns it; all element access goes
	 * through its getUntypedList.
	 */
	private ListBase myList;
}
