package com.sap.cloud.mobile.odata;

/**
 * A token passed down call chains that can be cancelled by any object in the
 * chain.
 */
public class CancelToken {
	/**
	 * Marks the token as cancelled and notifies all registered listeners.
	 */
	public void cancel() {
		// Holding the lock while notifying keeps addListener from changing the list during the
		// loop.
		synchronized (this) {
			// Set the state to cancelled.
			set_cancelled(true);
			// Notify all registered callbacks.
			CancellationListenerList listeners = _listeners;
			// Listeners run on the cancelling thread while the lock is held, so a listener that
			// waits on another thread needing this token can block.
			int n = listeners.length();
			for (int i = 0; i < n; i++) {
				listeners.get(i).onCancel(this);
			}
		}
	}

	/**
	 * Gets a flag indicating whether the token is cancelled.
	 * @return True if cancelled, false otherwise.
	 */
	public boolean isCancelled() {
		return get_cancelled();
	}

	/**
	 * Adds a listener to be notified when the token is cancelled.
	 * A listener that is already registered is not added again.
	 * @param listener listener to add
	 */
	public void addListener(CancellationListener listener) {
		// The includes check and add happen under one lock, so concurrent calls cannot register
		// the same listener twice.
		synchronized (this) {
			if (!_listeners.includes(listener)) {
				_listeners.add(listener);
			}
		}
	}

	/**
	 * Cancelled flag.
	 */
	private volatile boolean cancelled = false;

	private final boolean get_cancelled() {
		return cancelled;
	}

	private final void set_cancelled(boolean value) {
		cancelled = value;
	}

	private CancellationListenerList _listeners = new CancellationListenerList();
}
