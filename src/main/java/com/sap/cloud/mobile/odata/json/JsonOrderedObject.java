package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;

/**
 * A JSON object reflecting incremental ordering of elements and respecting delete and replace operations. Used internally 
 * for building a locally sorted JSON object out of set operations from an incoming JSON object.
 * 
 */ 
public class JsonOrderedObject extends JsonObject {
  /**
   * Creates an ordered object with the specified number of elements capacity.
   * @param capacity Number of elements capacity
   * 
   */ 
  public JsonOrderedObject(int capacity) {
    // The superclass keeps the keyed entries, and this second list records insertion order for
    // output.
    super(capacity);
    ordered = new EntryList(capacity);
  }

  /**
   * Creates an empty ordered object with default capacity of 16 elements.
   * 
   */ 
  public JsonOrderedObject() {
    this(16);
  }

  /**
   * Delete and remove are the same operation here, so both update the ordered list.
   */
  @Override public boolean delete(String key) {
    return remove(key);
  }

  final boolean getAlreadyCompactDecoded() {
    return alreadyCompactDecoded_;
  }

  @Override public JsonObject.EntryList orderedEntries() {
    return ordered;
  }

   /** Removes the value with the specified property <code>key</code> from this object.
     * @param key Object property name key
     * 
     */ 
  @Override public boolean remove(String key) {
    // The ordered list is searched only when the key was present, so removing an absent key costs
    // nothing and returns false.
    boolean changed = super.remove(key); // removes entries from unordered list
    if (changed) {
      EntryList list = ordered;
      int index = 0;
      int count = list.length();
      // Only the first matching entry is removed, because set keeps at most one entry per key in
      // the ordered list.
      while (index < count) {
        if (StringOperator.equal(list.get(index).getKey(), key)) {
          list.removeAt(index);
          break;
        }
        index = index + 1;
      }
    }
    return changed;
  }

  /** Changes the value at the specified <code>index</code> of this object.
     * @param index Index
     * @param value New value
     * 
     */ 
  public void replaceAtIndex(int index, JsonElement value) {
    // This writes only to the ordered entry at the index and leaves the keyed entries as they are,
    // so the two views can disagree afterwards.
    ordered.get(index).setValue(value); // assumes entries from other one left untouched
  }

  /** Changes the value with the specified property <code>key</code> of this object.
     * @param key Object property name key
     * @param value New value
     * 
     */ 
  public void replaceWithKey(String key, JsonElement value) {
    // This updates the keyed entries only and keeps the key's position in the ordered list, so
    // toString still shows the old value.
    super.set(key, value);
  }

   /** Sets the <code>value</code> for the specified <code>key</code> in this object.
     * @param key Object property name key
     * @param element Value
     * 
     */ 
  @Override public void set(final String key, final JsonElement element) {
    // An existing key is first removed from both views, so setting it again moves it to the end of
    // the order. For example, setting a, b, then a again gives the order b, a.
    if (has(key)) {
      Ignore.valueOf_boolean(remove(key));
    }
    super.set(key, element);
    Entry entry = newEntry(element, key);
    EntryList list = ordered;
    list.add(entry);
    // Every set keeps the ordered list the same length as the keyed entries, and this checks that.
    Assert.isTrue(list.length() == size(), clarifyCheck);
  }

  final void setAlreadyCompactDecoded(boolean alreadyCompactDecoded) {
    alreadyCompactDecoded_ = alreadyCompactDecoded;
  }

  /**
   * The output has two sections: entries in insertion order under "ordered", and sortedEntries
   * under "entries".
   */
  String toDebugString() {
    CharBuffer buffer = new CharBuffer();
    buffer.append("{\"ordered\":{");
    EntryList entryList = ordered;
    int index = 0;
    boolean first = true;
    int count = entryList.length();
    while (index < count) {
      Entry entry = entryList.get(index);
      if (!first) {
        buffer.add(',');
      }
      buffer.append(StringFunction.toJSON(entry.getKey()));
      buffer.add(':');
      buffer.append(NullableObject.toString(entry.getValue()));
      first = false;
      index = index + 1;
    }
    buffer.append("},\"entries\":{");
    EntryList sortedEntryList = sortedEntries();
    index = 0;
    first = true;
    count = sortedEntryList.length();
    while (index < count) {
      Entry entry = sortedEntryList.get(index);
      if (!first) {
        buffer.add(',');
      }
      buffer.append(StringFunction.toJSON(entry.getKey()));
      buffer.add(':');
      buffer.append(NullableObject.toString(entry.getValue()));
      first = false;
      index = index + 1;
    }
    buffer.append("}}");
    return buffer.toString();
  }

  /**
   * Keys are written in insertion order, not sorted order.
   */
  @Override public String toString() {
    CharBuffer buffer = new CharBuffer();
    buffer.add('{');
    EntryList entryList = ordered;
    int index = 0;
    boolean first = true;
    int count = entryList.length();
    while (index < count) {
      Entry entry = entryList.get(index);
      if (!first) {
        buffer.add(',');
      }
      buffer.append(StringFunction.toJSON(entry.getKey()));
      buffer.add(':');
      buffer.append(NullableObject.toString(entry.getValue()));
      first = false;
      index = index + 1;
    }
    buffer.add('}');
    return buffer.toString();
  }

  private static Entry newEntry(JsonElement value, String key) {
    Entry entry = new Entry();
    entry.setValue(value);
    entry.setKey(key);
    return entry;
  }

  /**
   * This starts as the shared empty list, and the constructors replace it with a fresh list before
   * any use.
   */
  private EntryList ordered = EntryList.empty;
  private boolean alreadyCompactDecoded_ = false;

  private static final String clarifyCheck = "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/json/JsonElement.xs:1124:9";
}
