/*
 * Plain Java record of a defining query. The name, the query text and the stream flag are fixed at
 * construction. Two state flags start false and can only be set to true.
 */
package com.sap.smp.client.odata.offline.lodata;

public class DefiningQuery {
	
	/**
     * Defining Query name.
     */
	private String name;
	
	/**
     * Query.
     */   
	private String query;
	
	/**
     * true to automatically retrieves streams, false otherwise.
     */   
	private boolean automaticallyRetrievesStreams;
	
	/**
	 * Becomes true once setHasBeenDownloaded is called, and nothing here sets it back.
	 */
	private boolean hasBeenDownloaded;
	
	/**
	 * Changed only by the private setIsRemoving, which sets it to true.
	 */
	private boolean isRemoving;


	public DefiningQuery(String name, String query, boolean automaticallyRetrievesStreams) {
		this.name = name;
		this.query = query;
		this.automaticallyRetrievesStreams = automaticallyRetrievesStreams;
		this.hasBeenDownloaded = false;
		this.isRemoving = false;
	}

	public String getName() {
		return this.name;
	}
	
	public String getQuery() {
		return this.query;
	}
	
	public boolean isAutomaticallyRetrievesStreams() {
		return this.automaticallyRetrievesStreams;
	}

	public boolean hasBeenDownloaded() {
		return this.hasBeenDownloaded;
	}
	
	public void setHasBeenDownloaded() {
		this.hasBeenDownloaded = true;
	}

	public boolean getIsRemoving() {
		return this.isRemoving;
	}
	
	private void setIsRemoving() {
		this.isRemoving = true;
	}	
}
