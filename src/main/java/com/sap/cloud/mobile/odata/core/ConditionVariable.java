package com.sap.cloud.mobile.odata.core;

import java.util.concurrent.locks.Condition;

/**
 * A conditional variable.
 */
public class ConditionVariable {
	/**
	 * Creates a new <code>ConditionVariable</code>.
	 *
	 * @param mutex Associated mutex.
	 */
	public ConditionVariable(ReentrantMutex mutex) {
		setMutex(mutex);
		// The condition comes from the given mutex's lock, so await and signal must be called
		// while that mutex is held.
		condition = mutex.mutex.newCondition();
	}

	/**
	 * Makes the guarded logic wait for a signal.
	 */
	public void await() {
		// Interrupts do not end the wait, so callers must loop on their own condition.
		condition.awaitUninterruptibly();	
	}

	/*
	 * Property: mutex
	 */
	private ReentrantMutex mutex_;
	
	private final ReentrantMutex getMutex() {
		return (ReentrantMutex)CheckProperty.isDefined(this, "mutex", mutex_);
	}

	private final void setMutex(ReentrantMutex value) {
		mutex_ = value;
	}

	/**
	 * Wakes up a waiting logic.
	 */
	public void signal() {
		condition.signal();
	}
	
	/**
	 * Conditional variable.
	 */
	private Condition condition;
}
