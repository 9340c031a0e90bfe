package com.sap.cloud.mobile.odata.core;

/**
 * A fixed-capacity ring buffer in which producers block when it is full and consumers block when
 * it is empty. Both conditions share one mutex.
 */
public class BlockingQueue {
	/**
	 * Initializes an empty instance of <code>BlockingQueue</code>.
	 */
	public BlockingQueue() {
		this(16);
	}

	/**
	 * Initializes an empty instance of <code>BlockingQueue</code> with the specified maximum capacity.
	 *
	 * @param capacity The maximum number of items that the queue can hold.
	 */
	public BlockingQueue(int capacity) {
		final ReentrantMutex mutexLocal = new ReentrantMutex();
		setMutex(mutexLocal);
		
		count = 0;
		// Pre-sizes the list to capacity slots so that set can write at any index before the first
		// wrap.
		setQueue(new UntypedList(capacity, null, capacity));

		getIndex = 0;
		putIndex = 0;
		// The capacity must be positive. With zero, the modulo in enqueue and dequeue would divide
		// by zero.
		maxCount = capacity;
		
		setNotEmpty(new ConditionVariable(mutexLocal));
		setNotFull(new ConditionVariable(mutexLocal));
	}

	/**
	 * Removes an item from the queue, waiting if no items are available in the queue.
	 *
	 * @return The dequeued item.
	 */
	public Object dequeue() {
		final ReentrantMutex mutexLocal = getMutex();
		mutexLocal.lock();
		
		// Waits in a loop because a wakeup does not prove an item is still available once the lock
		// is reacquired.
		while (count == 0) {
			getNotEmpty().await();
		}
		
		int getIndexLocal = getIndex;
		Object result = getQueue().get(getIndexLocal);
		// Clears the slot so the queue does not keep a reference to an item that has been handed
		// out.
		getQueue().set(getIndexLocal, null);

		// The read index wraps around: with capacity 16, index 15 advances to 0.
		getIndex = (getIndexLocal + 1) % maxCount;
		count -= 1;
		
		// Signals only after the count drops, so a woken producer sees free space.
		getNotFull().signal();
		mutexLocal.unlock();
		return result;
	}

	/**
	 * Adds an item to the queue, waiting if the queue is full.
	 *
	 * @param item The item to enqueue.
	 */
	public void enqueue(Object item) {
		final ReentrantMutex mutexLocal = getMutex();
		mutexLocal.lock();

		// Loops for the same reason as dequeue; a woken producer checks again that space is free.
		while (count == maxCount) {
			getNotFull().await();
		}
		
		int putIndexLocal = putIndex;
		getQueue().set(putIndexLocal, item);

		// The write index wraps the same way as the read index; count alone tells full apart from
		// empty, because both indexes are equal in both states.
		putIndex = (putIndexLocal + 1) % maxCount;
		count += 1;

		getNotEmpty().signal();
		mutexLocal.unlock();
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

	/*
	 * Property: notEmpty
	 */
	private ConditionVariable notEmpty_;

	private final ConditionVariable getNotEmpty() {
		return (ConditionVariable)CheckProperty.isDefined(this, "notEmpty", notEmpty_);
	}

	private final void setNotEmpty(ConditionVariable value) {
		notEmpty_ = value;
	}
	
	/*
	 * Property: notFull
	 */
	private ConditionVariable notFull_;

	private final ConditionVariable getNotFull() {
		return (ConditionVariable)CheckProperty.isDefined(this, "notFull", notFull_);
	}

	private final void setNotFull(ConditionVariable value) {
		notFull_ = value;
	}

	/*
	 * Property: queue
	 */
	private UntypedList queue_;

	private final UntypedList getQueue() {
		return (UntypedList)CheckProperty.isDefined(this, "queue", queue_);
	}
	
	private final void setQueue(UntypedList value) {
		queue_ = value;
	}
	
	/*
	 * Fields.
	 */
	private int count;
	
	private int getIndex = 0;
	
	private int putIndex = 0;
	
	private int maxCount = 0;
}
