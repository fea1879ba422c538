package com.pelmerio.demodata.dataset;

import com.pelmerio.commons.util.StringUtil;
import com.pelmerio.demodata.generators.CompanyGenerator;
import com.pelmerio.demodata.generators.CompanyGenerator.CompanyEntry;

import java.util.List;

/**
 * Defines a set of sample data
 *
 */
public class CompanySampleData extends SampleData {	
	private List<CompanyEntry> _allentries;
	
	public CompanySampleData() {
		this(15);
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public CompanySampleData( int size ) {
		CompanyGenerator generator = new CompanyGenerator();
		// generateEntries returns List<SampleData.Entry>, and the raw cast retypes that same list
		// without copying it. This holds because CompanyGenerator only creates CompanyEntry
		// objects.
		_allentries = (List<CompanyEntry>)(List)generator.generateEntries(size);
	}
	
	/**
	 * Returns all the generated companies.
	 * @return the list of companies
	 */
	public List<CompanyEntry> getCompanies() {
		// Returns the internal list itself, so changes made by callers also change what getCompany
		// searches.
		return _allentries;
	}
	
	/**
	 * Finds a company by its name.
	 * @param id the company name
	 * @return the entry, or null if not found
	 */
	public CompanyEntry getCompany( String id ) {
		List<CompanyEntry> allentries = getCompanies();
		// Linear scan in generation order. With duplicate names, the first match wins.
		for( int i=0,sz=allentries.size(); i<sz; i++ ) {
			CompanyEntry e = allentries.get(i);
			if( StringUtil.equals(e.name, id) ) {
				return e;
			}
		}
		return null;
	}
}
