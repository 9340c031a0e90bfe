/*
 * Typed list of JsonBatchPart built on ListBase's untyped list; each accessor forwards to
 * getUntypedList and casts results back to JsonBatchPart. copy, slice, filter and of build new
 * lists. share and from wrap an existing list's storage through shareWith.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class JsonBatchPartList extends ListBase implements Iterable<JsonBatchPart> {
    
    /**
     * Shared instance that JsonBatch uses as its default part list.
     */
    static final public JsonBatchPartList empty = new JsonBatchPartList(Integer.MIN_VALUE);
    
    public JsonBatchPartList() {
	this(4);
    }
    
    public JsonBatchPartList(int capacity) {
	super(capacity);
    }
    
    public final void add(JsonBatchPart element) {
	this.getUntypedList().add(element);
    }
    
    public final void addAll(JsonBatchPartList elements) {
	this.getUntypedList().addAll(elements.getUntypedList());
    }
    
    public final JsonBatchPartList addThis(JsonBatchPart element) {
	this.add(element);
	return this;
    }
    
    public final JsonBatchPartList copy() {
	return this.slice(0);
    }
    
    public final JsonBatchPartList filter(Function1<JsonBatchPart, Boolean> test) {
	int n = (int) (this.length());
	// The initial capacity is capped at 4: a 10-element source starts the result at 4, and a
	// 3-element source starts it at 3.
	JsonBatchPartList result = new JsonBatchPartList(n <= 4 ? n : 4);
	
	for (int i = 0, i_end = (int) (this.length()); i != i_end; i += 1) {
	    JsonBatchPart element = this.get(i);
	    // Kept elements stay in source order. The test must return a non-null Boolean, since
	    // booleanValue on null throws NullPointerException.
	    if (test.call(element).booleanValue() == true) { result.add(element); }
	}
	return result;
    }
    
    public final JsonBatchPart first() {
	return Any_as_json_JsonBatchPart.cast(this.getUntypedList().first());
    }
    
    public static JsonBatchPartList from(List<JsonBatchPart> elements) {
	GenericList<JsonBatchPart> wrapper = new GenericList<JsonBatchPart>(elements);
	// Wraps the Java list through GenericList and hands it to share, which builds the typed view.
	return share(wrapper.toAnyList());
    }
    
    public final JsonBatchPart get(int index) {
	return Any_as_json_JsonBatchPart.cast(this.getUntypedList().get(index));
    }
    
    public final boolean includes(JsonBatchPart element) {
	return this.indexOf(element) != -1;
    }
    
    public final int indexOf(JsonBatchPart element) {
	return this.indexOf(element, 0);
    }
    
    public final int indexOf(JsonBatchPart element, int fromIndex) {
	return this.getUntypedList().indexOf(element, fromIndex);
    }
    
    public final void insertAll(int index, JsonBatchPartList elements) {
	this.getUntypedList().insertAll(index, elements.getUntypedList());
    }
    
    public final void insertAt(int index, JsonBatchPart value) {
	this.getUntypedList().insertAt(index, value);
    }
    
    @Override
    public Iterator<JsonBatchPart> iterator() {
	// Iteration goes through a GenericList wrapper made by toGeneric on each call.
	List<JsonBatchPart> generic = this.toGeneric();
	return generic.iterator();
    }
    
    public final JsonBatchPart last() {
	return Any_as_json_JsonBatchPart.cast(this.getUntypedList().last());
    }
    
    public final int lastIndexOf(JsonBatchPart element) {
	// Integer.MAX_VALUE is passed as the start so that no real index limits the backward search.
	return this.lastIndexOf(element, Integer.MAX_VALUE);
    }
    
    public final int lastIndexOf(JsonBatchPart element, int fromIndex) {
	return this.getUntypedList().lastIndexOf(element, fromIndex);
    }
    
    public static JsonBatchPartList of(JsonBatchPart... elements) {
	JsonBatchPartList result = new JsonBatchPartList(elements.length);
	for (JsonBatchPart element : elements) {
	    result.add(element);
	}
	return result;
    }
    
    public final void set(int index, JsonBatchPart value) {
	this.getUntypedList().set(index, value);
    }
    
    static public JsonBatchPartList share(ListBase elements) {
	UntypedList untypedList = elements.getUntypedList();
	int n = (int) (untypedList.length());
	JsonBatchPartList result = new JsonBatchPartList(n);
	boolean anyNull = false;
	
	// Every JsonBatchPart is copied into the result. Anything else, including null since
	// instanceof is false for null, only sets anyNull: [p, null, q] gives a result holding p and q
	// with anyNull true.
	for (int i = 0; i != n; i += 1) {
	    Object element = untypedList.get(i);
	    if (element instanceof JsonBatchPart) {
		result.add((JsonBatchPart) element);
	    } else {
		anyNull = true;
	    }
	}
	// The result is then tied to the source through shareWith, with anyNull passed along.
	result.shareWith(elements, anyNull);
	return result;
    }
    
    public final JsonBatchPart single() {
	return Any_as_json_JsonBatchPart.cast(this.getUntypedList().single());
    }
    
    public final JsonBatchPartList slice(int startIndex) {
	// Integer.MAX_VALUE as the end means slice to the end; copy is slice(0).
	return this.slice(startIndex, Integer.MAX_VALUE);
    }
    
    public final JsonBatchPartList slice(int startIndex, int endIndex) {
	UntypedList untypedList = this.getUntypedList();
	// startRange and endRange turn the requested indices into positions within the list, and the
	// result is sized to exactly endPos - startPos elements.
	int startPos = untypedList.startRange(startIndex);
	int endPos = untypedList.endRange(endIndex);
	JsonBatchPartList result = new JsonBatchPartList(endPos - startPos);
	result.getUntypedList().addRange(untypedList, startPos, endPos);
	return result;
    }
    
    public List<JsonBatchPart> toGeneric() {
	return new GenericList<JsonBatchPart>(this);
    }
}
