package com.pelmerio.demodata.generators;

import com.pelmerio.commons.Platform;
import com.pelmerio.commons.util.StringUtil;
import com.pelmerio.demodata.EMails;
import com.pelmerio.demodata.FirstNames_Female;
import com.pelmerio.demodata.FirstNames_Male;
import com.pelmerio.demodata.LastNames;
import com.pelmerio.demodata.Sex;
import com.pelmerio.demodata.USCities;
import com.pelmerio.demodata.USPhoneNumbers;
import com.pelmerio.demodata.USStreets;
import com.pelmerio.demodata.dataset.SampleData;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashSet;
import java.util.Set;

/**
 * People generator.
 *
 */
public class PeopleGenerator extends Generator {

	/**
	 * Used for every email, and therefore for every DN, unless setDomain changes it.
	 */
	static public final String DEFAULT_DOMAIN	= "sample.example";
	
	//
	// Context.
	//
	static public class Context implements GenerationContext{
		public Sex sex = new Sex();
		public FirstNames_Male fNameMales = new FirstNames_Male();  
		public FirstNames_Female fNameFemales = new FirstNames_Female();  
		public LastNames lName = new LastNames();
		public USStreets streets = new USStreets();
		public USCities cities = new USCities();
		public EMails emails = new EMails(true);
		public USPhoneNumbers phones = new USPhoneNumbers(false);
		public Set<String> uniqueids = new HashSet<String>();
	}
  
	//
	// Entry
	//
	static public class UserEntry extends SampleData.Entry {
		public String dn;
		public String cn;
		public String empId;
		public String sex;
		public String firstName;
		public String lastName;
		public String email;
		
		public String street;
		public String city;
		public String zipcode;
		public String state;
		
		public String phoneHome;
		public String phoneMobile;
		public String phoneWork;
		
		public String picture;
		
		/**
		 * Failures are logged and give null instead of an exception. The caller owns the returned
		 * stream and must close it.
		 */
		public InputStream readPicture(String url) {
			try {
				URLConnection con = new URL(url).openConnection();
				con.connect();
				String ct = con.getContentType();
				int pos = ct!=null ? ct.indexOf(';') : -1;
				if( pos>=0 ) {
					ct = ct.substring(0,pos);
				}
				return con.getInputStream();
			} catch( Exception e ) {
				Platform.log(e);
				return null;
			}
		}
	}

	
	private String domain = DEFAULT_DOMAIN;
	
	
	/**
	 * Indicates that the generator should fill the first records from the existing set of users.
	 * Default is false but this can be changed for subclasses.
	 * @return true to fill the first 5 records with known users
	 */
	public boolean shouldFillKnownUsers() {
		// Subclasses return true to make indexes 0 to 4 fixed known users.
		return false;
	}
	
	/**
	 * Returns the target domain email/DN.
	 * @return the target domain email/DN.
	 */
	public String getDomain() {
		return domain;
	}
	/**
	 * Sets the target domain email/DN.
	 * @param domain the target domain email/DN.
	 */
	public void setDomain(String domain) {
		this.domain = domain;
	}
	
	
	@Override
	public GenerationContext startGeneration(int count) {
		return new Context();
	}

	@Override
	public void endGeneration(GenerationContext context) {
	}
  
	@Override
	protected SampleData.Entry createEmptyEntry() {
		return new UserEntry();
	}
	
	@Override
	protected SampleData.Entry createEntry(GenerationContext context,int index) {
		// The employee ID pads index+1 to five digits; index 41 gives E00042.
		Context ctx = (Context)context;
		UserEntry e = new UserEntry();
		
		// Generate the employee ID
		e.empId = "E"+StringUtil.padLeft(Integer.toString(index+1), 5, '0');
		
		// fillKnownUsers only runs when enabled. Indexes it does not cover fall through to random
		// sex and names.
		if( !shouldFillKnownUsers() || !fillKnownUsers(index, e) ) {
			// Generate the sex
			e.sex = ctx.sex.randomValue();
			      
			// Generate the first name
			if( StringUtil.equals(e.sex,"M") ) {
				// Any sex value other than "M" picks a female first name.
				e.firstName = ctx.fNameMales.randomValue();
			} else {
				e.firstName = ctx.fNameFemales.randomValue();
			}
			e.lastName = ctx.lName.randomValue();
		}
		// Built only after either branch has set both names.
		e.cn = e.firstName + " " + e.lastName;
		
		// Depends on the names and the domain, so it must follow name generation. The DN is then
		// copied from it.
		e.email = ctx.emails.next(e.firstName,e.lastName,getDomain());
		
		// Generate the phones
		e.phoneHome = ctx.phones.next();
		e.phoneMobile = ctx.phones.next();
		e.phoneWork = ctx.phones.next();
	      
		//  The DN is the user's Email
		e.dn = e.email;          
		
		// Generate the street information
		String[] streetParts = ctx.streets.randomValues();
		e.street = ((int)(Math.random()*500)+1) + " " + streetParts[0];
		
		String[] cityParts = ctx.cities.randomValues();
		e.city = cityParts[0];
		e.state = cityParts[1];
		e.zipcode = cityParts[2];
		
		// Computed last because it hashes the finished email.
		e.picture = findUserPicture(e); 
	    return e;
	}
	
	/**
	 * Returns the picture associated with the user.
	 * <br>The default implementation returns a gravatar URL based on the user email.
	 * @param e the user entry
	 * @return the associated photo URL
	 */
	protected String findUserPicture(UserEntry e) {
		// The email is lowercased before hashing so that case variants give the same hash. It must
		// not be null here.
		String hash = StringUtil.md5Hex(e.email.toLowerCase());
		// The d parameter picks Gravatar's fallback image when no avatar exists for the hash.
		return "http://www.gravatar.com/avatar/"+hash+"?d="+getGravatarDefault(e);
	}

	/**
	 * Returns the default gravatar image.
	 * @param e the user entry
	 * @return the associated gravatar default image
	 */
	protected String getGravatarDefault(UserEntry e) {
		return "retro";
	}
	
	/**
	 * Fill the user name.
	 * @param index the record index
	 * @param user the user entry to fill
	 * @return true if the user has been filled, false otherwise
	 */
	private boolean fillKnownUsers( int index, UserEntry user ) {
		// Keyed on the absolute index. A run started at startIndex 5 or later gets no known users.
		switch( index ) {
			case 0: user.firstName = "Ted";		user.lastName = "Barlow";	user.sex = "M"; break;
			case 1: user.firstName = "Ada";		user.lastName = "Avila";	user.sex = "F"; break;
			case 2: user.firstName = "Sondra";	user.lastName = "Vincent";	user.sex = "F"; break;
			case 3: user.firstName = "Andrew";	user.lastName = "Dunn";		user.sex = "M"; break;
			case 4: user.firstName = "Chad";	user.lastName = "Conway";	user.sex = "M"; break;
			default:
				return false;
		}
		return true;
	}
}
