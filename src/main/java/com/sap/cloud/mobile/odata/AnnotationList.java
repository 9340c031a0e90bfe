/*
 * A typed list of Annotation values. Each add, get, search and insert call goes to the untyped
 * list held by ListBase, and each element that is read back is cast with
 * Any_as_data_Annotation.cast. Sorting uses SortByName, which getComparer supplies. copy, slice,
 * filter and sorted build new lists and leave the receiver's order unchanged. share and from build
 * a typed list out of any ListBase or java.util.List.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("nls")
public class AnnotationList extends ListBase  implements Iterable<Annotation> {

/**
 * Orders annotations by term name, then by qualifier, with a null qualifier compared as the empty
 * string. For two annotations with the same term where one has no qualifier and the other has
 * qualifier "x", the comparison falls through to "" versus "x".
 */
static class SortByName extends Comparer{
	public static final SortByName singleton = new SortByName();
	@Override
	public int compare(Object _a_, Object _b_){
		final Annotation a = Any_as_data_Annotation.cast(_a_);
		final Annotation b = Any_as_data_Annotation.cast(_b_);
		int r = StringFunction.compareTo((((Annotation) a).getTerm().getName()), (((Annotation) b).getTerm().getName()));
		if (((r) == (0))) {
			r = StringFunction.compareTo(StringDefault.emptyIfNull(((Annotation) a).getQualifier()), StringDefault
						.emptyIfNull(((Annotation) b).getQualifier()));
		}
		return (r);
	}
}

public final void add( Annotation value ){  
	getUntypedList().add( value );
}

public final void addAll( AnnotationList value ){  
	getUntypedList().addAll( value.getUntypedList() );
}

public final AnnotationList addThis( Annotation value ){  
	add( value );
	return this;
}

public final AnnotationList copy(){  
	return slice( 0 );
}

public final AnnotationList filter( Function1<Annotation, Boolean> condition ){  
	AnnotationList r;
	{
		int n = length();
		{
			// The starting capacity is capped at 4: a list of 10 starts its result at 4 and a list
			// of 2 starts at 2. The result holds only the values for which the condition returns
			// true.
			int _c_ = ((n) < (4)) ? (n) : (4);
			int _s_ = _c_;
			int _f_ = _s_;
			r = new AnnotationList( _f_ );
		}
	}
	int i, _n_;
	for (_n_ = length(), i = 0; ((i) < (_n_)); (i)++){
		Annotation value = get( i );
		{
			if (((condition.call( value ))).booleanValue()){
				r.add( value );
			}
		}
	}
	return (r);
}

public final Annotation first(){  
	return Any_as_data_Annotation.cast( getUntypedList().first() );
}

/**
 * Wraps the Java list in a GenericList and passes its untyped form through share.
 */
public static AnnotationList from( List<Annotation> list ){  
	return share( new GenericList<Annotation>(list).toAnyList() );
}

public final Annotation get( int index ){  
	return Any_as_data_Annotation.cast( getUntypedList().get( index ) );
}

public Comparer getComparer(){  
	return SortByName.singleton;
}

public final boolean includes( Annotation value ){  
	return (((indexOf( value ))) != ((-1)));
}

public final int indexOf( Annotation value ){  
	return indexOf( value, 0 );
}

public final int indexOf( Annotation value, int start ){  
	return getUntypedList().indexOf( value, start );
}

public final void insertAll( int index, AnnotationList values ){  
	getUntypedList().insertAll( index, values.getUntypedList() );
}

public final void insertAt( int index, Annotation value ){  
	getUntypedList().insertAt(index, value);
}

public Iterator<Annotation> iterator(){
	return toGeneric().iterator();
}

public final Annotation last(){  
	return Any_as_data_Annotation.cast( getUntypedList().last() );
}

public final int lastIndexOf( Annotation value ){  
	// Integer.MAX_VALUE is passed as the start so that the backward search begins from the end of
	// the list.
	return lastIndexOf( value, Integer.MAX_VALUE );
}

public final int lastIndexOf( Annotation value, int start ){  
	return getUntypedList().lastIndexOf( value, start );
}

public static AnnotationList of( Annotation ...values ){  
	AnnotationList r = new AnnotationList( values.length );
	for (Annotation value : values)
		r.add( value );
	return (r);
}

public final void set( int index, Annotation value ){  
	getUntypedList().set( index, value );
}

/**
 * Copies only the elements that are Annotation instances and skips the rest. If any element was
 * skipped, shared is set to true, and both the source list and that flag are passed to shareWith.
 */
public static AnnotationList share(ListBase list){
	final UntypedList untypedList = list.getUntypedList();
	int n = untypedList.length();
	AnnotationList r = new AnnotationList(n);
	boolean shared = false;
	for (int i = 0; i < n; i++) {
		Object x = untypedList.get(i);
		if (x instanceof Annotation) {
			r.add((Annotation) x);
		} else {
			shared = true;
		}
	}
	r.shareWith(list, shared);
	return r;
}

public final Annotation single(){  
	return Any_as_data_Annotation.cast( getUntypedList().single() );
}

public final AnnotationList slice( int start ){  
	return slice( start, Integer.MAX_VALUE );
}

/**
 * The untyped list turns start and end into index bounds. The new list is sized to endIndex minus
 * startIndex and filled from that range.
 */
public final AnnotationList slice( int start, int end ){  
	final UntypedList untypedList = getUntypedList();
	int startIndex = untypedList.startRange(start);
	int endIndex = untypedList.endRange(end);
	AnnotationList result = new AnnotationList(endIndex - startIndex);
	result.getUntypedList().addRange(untypedList, startIndex, endIndex);
	return result;
}

/**
 * Sorts a copy, so the receiver keeps its order, and the copy is ordered by getComparer.
 */
public AnnotationList sorted(){  
	AnnotationList r = copy();
	r.sort();
	return (r);
}

public AnnotationList(){  
	this( 4 );
}

public AnnotationList( int capacity ){  
	super( capacity );
}

public List<Annotation> toGeneric(){
	return new GenericList<Annotation>(this);
}

public static final AnnotationList empty = new AnnotationList( Integer.MIN_VALUE );

}
