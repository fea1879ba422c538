/*
 * Produces random company entries for the generic generation loop. startGeneration gives each run
 * a fresh Context of value sources, and createEntry draws a name, size, ownership, address and
 * industry from that context for each index.
 */
package com.pelmerio.demodata.generators;

import com.pelmerio.demodata.CompanyNames;
import com.pelmerio.demodata.Industries;
import com.pelmerio.demodata.USCities;
import com.pelmerio.demodata.USStreets;
import com.pelmerio.demodata.dataset.SampleData;

/**
 * Companies generator.
 *
 */
public class CompanyGenerator extends Generator {
	
	//
	// Generation context.
	//
	static public class Context implements GenerationContext{
		/**
		 * Each run builds its own sources, so any state they keep, such as the sequence nextValue
		 * walks, does not carry over between runs.
		 */
		public CompanyNames names = new CompanyNames();
		public USStreets streets = new USStreets();
		public USCities cities = new USCities();
		public Industries industries = new Industries();
	}

	//
	// Entry
	//
	static public class CompanyEntry extends SampleData.Entry {
		public String name;
		public int size;
		public boolean publicCompany;
		
		public String street;
		public String industry;
		public String city;
		public String zipcode;
		public String state;
	}

	static public final int SIZE_0_9 = 0;
	static public final int SIZE_10_499 = 1;
	static public final int SIZE_500_9999 = 2;
	static public final int SIZE_1000_ = 3;
	
	@Override
	public GenerationContext startGeneration(int count) {
		return new Context();
	}

	@Override
	public void endGeneration(GenerationContext context) {
	}

	@Override
	protected SampleData.Entry createEmptyEntry() {
		return new CompanyEntry();
	}

	@Override
	protected SampleData.Entry createEntry(GenerationContext context, int index) {
		Context ctx = (Context)context;
		CompanyEntry e = new CompanyEntry();
		
		// Generate the company name
		e.name = ctx.names.nextValue();
		    
		// Company size. 0-3
		int size = Math.min((int)(Math.random()*4), SIZE_1000_);
		e.size = size;
		
		// Public company, but small company are private
		if( size>=SIZE_500_9999 ) {
			e.publicCompany = Math.random()>=.5; 
		}
		
		// Generate the street information
		String[] streetParts = ctx.streets.randomValues();
		// The house number runs from 1 to 500; for example, 0.3 gives 150 + 1 = 151.
		e.street = ((int)(Math.random()*500)+1) + " " + streetParts[0];
		
		String[] cityParts = ctx.cities.randomValues();
		e.city = cityParts[0];
		e.state = cityParts[1];
		e.zipcode = cityParts[2];
		
		e.industry = ctx.industries.randomValue(); 
	    return e;
	}
}
