/*
 * A string-keyed map of Annotation values backed by an UntypedMapFromString in _untyped. add
 * derives the key from the term's qualified name and the qualifier. keys, values and entries copy
 * the current contents into new lists, and the sorted variants order those copies. Entry pairs a
 * key with its annotation, CompareKeys orders entries by key, and EntryList is the typed list that
 * holds them. The shared empty instance uses UntypedMapFromString.empty, because the
 * Integer.MIN_VALUE constructor never allocates a map.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("nls")
public class AnnotationMap extends MapBase {

public static final AnnotationMap empty = new AnnotationMap( Integer.MIN_VALUE );

/**
 * Starts as the shared empty untyped map. Every constructor call except the Integer.MIN_VALUE one
 * replaces it with a new map.
 */
private UntypedMapFromString _untyped = UntypedMapFromString.empty;

/**
 * The key is the qualified name, plus "#" and the qualifier when one is present. A term named
 * "Core.Description" with qualifier "Short" is stored as "Core.Description#Short", and without a
 * qualifier as "Core.Description". Two annotations with the same term and qualifier therefore use
 * the same key.
 */
public void add( Annotation value ){  
	String qualifier = value.getQualifier();		
	if (((qualifier) != (null))){
		set( CharBuffer.join3( value.getTerm().getQualifiedName(), "#", qualifier ), value );
	}else{
		set( value.getTerm().getQualifiedName(), value );
	}
}

/**
 * Copies entry by entry into a map sized to size(). Keys and Annotation references are copied, but
 * the annotations themselves are not cloned.
 */
public AnnotationMap copy(){  
	AnnotationMap r = new AnnotationMap( size() );
	UntypedMapFromString to = r._untyped;
	UntypedMapFromString from = _untyped;
	MapIteratorFromString i = from.iteratorFromString();
	while (i.next()){
		to.setWithString( i.getKey(), i.getValue() );
	}
	return (r);
}

/**
 * Same as remove.
 */
public boolean delete( String key ){  
	return remove( key );
}

/**
 * Builds one Entry per key in _untyped's iteration order, sized to the map's current size.
 */
public EntryList entries(){  
	EntryList r;
	{
		int _c_ = _untyped.size();
		int _s_ = _c_;
		int _f_ = _s_;
		r = new EntryList( _f_ );
	}
	MapIteratorFromString i = _untyped.iteratorFromString();
	while (i.next()){
		String key = i.getKey();
		r.add( newEntry( Any_as_data_Annotation.cast( i.getValue() ), key ) );
	}
	return (r);
}

/**
 * Returns null for a missing key instead of passing null through the cast.
 */
public Annotation get( String key ){  
	Object result = _untyped.getWithString( key );		
	if (((result) != (null))){
		return Any_as_data_Annotation.cast( result );
	}
	return null;
}

public Annotation getRequired( String key ){  
	return Any_as_data_Annotation.cast( _untyped.getRequiredWithString( key ) );
}

/**
 * Unlike get, fails on a missing key by throwing UndefinedException. The message names the key and
 * the string form of the object that asked, such as the AnnotationTerm that owns this map.
 */
Annotation getRequiredForCaller( String key, Object object ){  
	Annotation result = get( key );
	if (((result) == (null))){
		throw UndefinedException.withMessage( CharBuffer.join4( "Missing required annotation '", key, "' for ", ObjectFunction.toString( object )) );
	}
	return result;
}

public UntypedMap getUntypedMap(){  
	return _untyped;
}

public boolean has( String key ){  
	return _untyped.hasWithString( key );
}

public StringList keys(){  
	StringList r = new StringList( size() );
	_untyped.copyKeysTo( r.getUntypedList() );
	return (r);
}

public boolean remove( String key ){  
	return _untyped.removeWithString( key );
}

public void set( String key, Annotation value ){  
	_untyped.setWithString( key, value );
}

public AnnotationMap setThis( String key, Annotation value ){  
	set( key, value );
	return this;
}

/**
 * Wraps StringList's comparer in CompareKeys, so the entries are ordered by their key strings.
 */
public EntryList sortedEntries(){  
	EntryList r = entries();
	r.sortWith( newCompareKeys( StringList.empty.getComparer() ) );
	return (r);
}

public StringList sortedKeys(){  
	return keys().sorted();
}

public AnnotationList sortedValues(){  
	return values().sorted();
}

public AnnotationMap(){  
	this( 16 );
}

/**
 * Integer.MIN_VALUE acts as a marker: it leaves _untyped on the shared empty map, which is how the
 * static empty instance is built.
 */
public AnnotationMap( int capacity ){  
	if (((capacity) != (Integer.MIN_VALUE)))
		_untyped = new UntypedMapFromString( capacity );
}

public AnnotationList values(){  
	AnnotationList r = new AnnotationList( size() );
	_untyped.copyValuesTo( r.getUntypedList() );
	return (r);
}

private static Entry newEntry( Annotation value, String key ){
	Entry o = new Entry();
	o.setValue( value );
	o.setKey( key );
	return o;
}

private static CompareKeys newCompareKeys( Comparer comparer ){
	CompareKeys o = new CompareKeys();
	o.setComparer( comparer );
	return o;
}

public static class Entry {

/**
 * getValue passes this field through CheckProperty.isDefined, so reading it before setValue goes
 * through that check. The key, by contrast, defaults to "".
 */
private Annotation value_;

final public Annotation getValue(){
	return (Annotation)CheckProperty.isDefined(this,"value",value_);
}

final public void setValue( Annotation v ){
	value_ = v;
}

private String key_ = "";

final public String getKey(){
	return key_;
}

final public void setKey( String v ){
	key_ = v;
}

}
/**
 * Applies a string comparer to the keys of two Entry objects, wrapping each key in a StringValue.
 * The comparer must be set first, because getComparer checks it with CheckProperty.isDefined.
 */
static class CompareKeys extends Comparer {

private Comparer comparer_;

final public Comparer getComparer(){
	return (Comparer)CheckProperty.isDefined(this,"comparer",comparer_);
}

final public void setComparer( Comparer v ){
	comparer_ = v;
}

@Override public int compare( Object _a_, Object _b_ ){
	final Entry a = Any_as_data_AnnotationMap_Entry.cast(_a_);
	final Entry b = Any_as_data_AnnotationMap_Entry.cast(_b_);
	return getComparer().compare( StringValue.of( a.getKey() ), StringValue.of( b.getKey() ) );
}

}
/**
 * A typed list of Entry with the same delegation to the untyped list as AnnotationList. It has no
 * getComparer override of its own, which is why sortedEntries passes an explicit comparer.
 */
public static class EntryList extends ListBase  implements Iterable<Entry> {

public final void add( Entry value ){  
	getUntypedList().add( value );
}

public final void addAll( EntryList value ){  
	getUntypedList().addAll( value.getUntypedList() );
}

public final EntryList addThis( Entry value ){  
	add( value );
	return this;
}

public final EntryList copy(){  
	return slice( 0 );
}

public final EntryList filter( Function1<Entry, Boolean> condition ){  
	EntryList r;
	{
		int n = length();
		{
			// Capacity is capped at 4: a list of 10 starts its result at 4 and a list of 3 starts
			// at 3.
			int _c_ = ((n) < (4)) ? (n) : (4);
			int _s_ = _c_;
			int _f_ = _s_;
			r = new EntryList( _f_ );
		}
	}
	int i, _n_;
	for (_n_ = length(), i = 0; ((i) < (_n_)); (i)++){
		Entry value = get( i );
		{
			if (((condition.call( value ))).booleanValue()){
				r.add( value );
			}
		}
	}
	return (r);
}

public final Entry first(){  
	return Any_as_data_AnnotationMap_Entry.cast( getUntypedList().first() );
}

public static EntryList from( List<Entry> list ){  
	return share( new GenericList<Entry>(list).toAnyList() );
}

public final Entry get( int index ){  
	return Any_as_data_AnnotationMap_Entry.cast( getUntypedList().get( index ) );
}

public final boolean includes( Entry value ){  
	return (((indexOf( value ))) != ((-1)));
}

public final int indexOf( Entry value ){  
	return indexOf( value, 0 );
}

public final int indexOf( Entry value, int start ){  
	return getUntypedList().indexOf( value, start );
}

public final void insertAll( int index, EntryList values ){  
	getUntypedList().insertAll( index, values.getUntypedList() );
}

public final void insertAt( int index, Entry value ){  
	getUntypedList().insertAt(index, value);
}

public Iterator<Entry> iterator(){
	return toGeneric().iterator();
}

public final Entry last(){  
	return Any_as_data_AnnotationMap_Entry.cast( getUntypedList().last() );
}

public final int lastIndexOf( Entry value ){  
	return lastIndexOf( value, Integer.MAX_VALUE );
}

public final int lastIndexOf( Entry value, int start ){  
	return getUntypedList().lastIndexOf( value, start );
}

public static EntryList of( Entry ...values ){  
	EntryList r = new EntryList( values.length );
	for (Entry value : values)
		r.add( value );
	return (r);
}

public final void set( int index, Entry value ){  
	getUntypedList().set( index, value );
}

/**
 * Keeps only the Entry elements. When any element is skipped, the shared flag passed to shareWith
 * becomes true.
 */
public static EntryList share(ListBase list){
	final UntypedList untypedList = list.getUntypedList();
	int n = untypedList.length();
	EntryList r = new EntryList(n);
	boolean shared = false;
	for (int i = 0; i < n; i++) {
		Object x = untypedList.get(i);
		if (x instanceof Entry) {
			r.add((Entry) x);
		} else {
			shared = true;
		}
	}
	r.shareWith(list, shared);
	return r;
}

public final Entry single(){  
	return Any_as_data_AnnotationMap_Entry.cast( getUntypedList().single() );
}

public final EntryList slice( int start ){  
	return slice( start, Integer.MAX_VALUE );
}

/**
 * The result is sized exactly to the range computed by startRange and endRange.
 */
public final EntryList slice( int start, int end ){  
	final UntypedList untypedList = getUntypedList();
	int startIndex = untypedList.startRange(start);
	int endIndex = untypedList.endRange(end);
	EntryList result = new EntryList(endIndex - startIndex);
	result.getUntypedList().addRange(untypedList, startIndex, endIndex);
	return result;
}

public EntryList(){  
	this( 4 );
}

public EntryList( int capacity ){  
	super( capacity );
}

public List<Entry> toGeneric(){
	return new GenericList<Entry>(this);
}

public static final EntryList empty = new EntryList( Integer.MIN_VALUE );

}

}
