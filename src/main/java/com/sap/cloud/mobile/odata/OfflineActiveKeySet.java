/*
 * Holds distinct OfflineActiveKey values in the untyped set of SetBase, together with the
 * DataContext they were built in. copy carries that context over. values gives a list snapshot
 * that the bulk add and remove methods walk.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;

class OfflineActiveKeySet extends SetBase {
	@SuppressWarnings("all")
	public OfflineActiveKeySet() {
		this(16);
	}

	@SuppressWarnings("all")
	public OfflineActiveKeySet(final int initialCapacity) {
		super(initialCapacity);
	}

	public void add(final OfflineActiveKey value) {
		getUntypedSet().add(value);
	}

	public void addAll(final OfflineActiveKeySet values) {
		// Walking a snapshot from values lets a set be passed to its own addAll or removeAll
		// without changing the collection being walked.
		final OfflineActiveKeyList list = values.values();
		final int length = list.length();
		for (int ix = 0; ix < length; ix += 1) {
			add(list.get(ix));
		}

	}

	public OfflineActiveKeySet addThis(final OfflineActiveKey value) {
		add(value);
		return this;
	}

	public OfflineActiveKeySet copy() {
		final OfflineActiveKeySet result = new OfflineActiveKeySet(size());
		result.addAll(this);
		// addAll copies only the keys, so the context is copied here by hand.
		result.context_ = context_;
		return result;
	}

	public boolean delete(final OfflineActiveKey value) {
		return remove(value);
	}

	public final DataContext getContext() {
		// Reads context_ through CheckProperty.isDefined, so setContext should be called first;
		// OfflineActiveKey.currentSet does this through newSetWithContext.
		return (DataContext) CheckProperty.isDefined(this, "context", context_);
	}

	public boolean has(final OfflineActiveKey value) {
		return getUntypedSet().has(value);
	}

	public boolean remove(final OfflineActiveKey value) {
		return getUntypedSet().remove(value);
	}

	public void removeAll(final OfflineActiveKeySet values) {
		final OfflineActiveKeyList list = values.values();
		final int length = list.length();
		for (int ix = 0; ix < length; ix += 1) {
			// Whether each key was present is discarded; keys missing from this set are simply
			// skipped.
			Ignore.valueOf_boolean(remove(list.get(ix)));
		}

	}

	public final void setContext(final DataContext value) {
		context_ = value;
	}

	public OfflineActiveKeyList values() {
		final OfflineActiveKeyList result = new OfflineActiveKeyList(size());
		getUntypedSet().copyValuesTo(result.getUntypedList());
		return result;
	}

	private DataContext context_;

	public static final OfflineActiveKeySet empty = new OfflineActiveKeySet(Integer.MIN_VALUE);
}
