/*
 * Drives entry generation. The callback form opens one context, asks createEntry for indices
 * startIndex to startIndex+count-1, passes each non-null entry on, and closes the context even if
 * creation throws; the list forms wrap it.
 */
package com.pelmerio.demodata.generators;

import com.pelmerio.commons.util.Callback;
import com.pelmerio.commons.util.CallbackImpl;
import com.pelmerio.demodata.dataset.SampleData;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines a generator.
 *
 */
abstract public class Generator {
	
	/**
	 * Generation context.
	 *
	 */
	public interface GenerationContext {
	}

	//
	// Generation methods
	//
	
	public List<SampleData.Entry> generateEntries(int count) {
		return generateEntries(count, 0);
	}
	
	public List<SampleData.Entry> generateEntries(int count,int startIndex) {
		final List<SampleData.Entry> entries = new ArrayList<SampleData.Entry>();
		generateEntries(count,startIndex,new CallbackImpl<SampleData.Entry>() {
			@Override
			public Object success(SampleData.Entry value) {
				if( value!=null ) {
					entries.add(value);
				}
				return null;
			}
		});
		return entries;
	}

	public void generateEntries(int count,int startIndex,Callback<SampleData.Entry> cb) {
		GenerationContext context = startGeneration(count);
		try {
			// A null from createEntry is skipped, so the result can be shorter than count, as when
			// a fixed table runs out.
			for( int i=0; i<count; i++ ) {
				SampleData.Entry e = createEntry(context,startIndex+i);
				if( e!=null && cb!=null ) {
					cb.success(e);
				}
			}
		} finally {
			endGeneration(context);
		}
	}
	
	/**
	 * Returns null by default, so a subclass whose createEntry casts the context must override
	 * this.
	 */
	public GenerationContext startGeneration(int count) {
		return null;
	}
	
	public void endGeneration(GenerationContext context) {
		
	}
	
	protected abstract SampleData.Entry createEntry(GenerationContext context,int index);

	protected abstract SampleData.Entry createEmptyEntry();
}
