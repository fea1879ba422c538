package com.pelmerio.demodata.dataset;

/**
 * Defines a set of sample data.
 *
 */
public class SampleData {

	// ===================================================================================
	// Entry
	// ===================================================================================
	
	/**
	 * Defines an entry.
	 */
	static public abstract class Entry {
	}
	
}
