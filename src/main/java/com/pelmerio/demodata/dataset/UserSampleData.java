package com.pelmerio.demodata.dataset;

import com.pelmerio.commons.util.StringUtil;
import com.pelmerio.demodata.generators.PeopleGenerator;
import com.pelmerio.demodata.generators.PeopleGenerator.UserEntry;

import java.util.List;

/**
 * Defines a set of sample data
 *
 */
public class UserSampleData extends SampleData {	
	private List<UserEntry> _allentries;
	
	public UserSampleData() {
		this(250);
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public UserSampleData( int size ) {
		PeopleGenerator generator = new PeopleGenerator();
		// The raw cast retypes the generated list in place. This holds because PeopleGenerator
		// only creates UserEntry objects.
		_allentries = (List<UserEntry>)(List)generator.generateEntries(size);
	}
	
	/**
	 * Returns all the generated users.
	 * @return the list of users
	 */
	public List<UserEntry> getUsers() {
		// Returns the internal list itself, not a copy.
		return _allentries;
	}
	
	/**
	 * Finds a user by its DN.
	 * @param id the user DN
	 * @return the entry, or null if not found
	 */
	public UserEntry getUser( String id ) {
		List<UserEntry> allentries = getUsers();
		for( int i=0,sz=allentries.size(); i<sz; i++ ) {
			UserEntry e = allentries.get(i);
			// PeopleGenerator sets dn to the email, so this looks users up by email. The first
			// match wins.
			if( StringUtil.equals(e.dn, id) ) {
				return e;
			}
		}
		return null;
	}
}
