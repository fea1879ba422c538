/*
 * Prints three sample users, three generated companies and three rows of the static company table,
 * then copies seven fields of the first user into a JsonObject that Console prints as JSON. The
 * user list is kept in a variable so the JSON step can reuse its first entry.
 */
import com.pelmerio.commons.json.JsonObject;
import com.pelmerio.demodata.dataset.CompanySampleData;
import com.pelmerio.demodata.dataset.UserSampleData;
import com.pelmerio.demodata.generators.CompanyGenerator.CompanyEntry;
import com.pelmerio.demodata.generators.PeopleGenerator.UserEntry;
import com.pelmerio.demodata.generators.StaticCompanyGenerator;
import com.pelmerio.demodata.json.JsonDatabaseGenerator;

import java.util.List;

/**
 * A caller of the library: prints a few people and companies, then one person as JSON.
 */
public class Example {
	public static void main(String[] args) {
		List<UserEntry> users = new UserSampleData(3).getUsers();
		for( UserEntry u : users ) {
			System.out.println(u.empId+" "+u.cn+" <"+u.email+"> "+u.phoneWork+", "+u.street+", "+u.city+", "+u.state+" "+u.zipcode);
		}
		for( CompanyEntry c : new CompanySampleData(3).getCompanies() ) {
			System.out.println(c.name+" ("+c.industry+"), "+c.city+", "+c.state);
		}
		for( Object o : new StaticCompanyGenerator().generateEntries(3) ) {
			// Entries arrive typed as Object here, so each one is cast to the static generator's
			// own CompanyEntry, which is a different type from the imported CompanyGenerator one.
			StaticCompanyGenerator.CompanyEntry c = (StaticCompanyGenerator.CompanyEntry)o;
			System.out.println(c.name+" ("+c.industry+"), logo "+c.logoFile);
		}

		UserEntry u = users.get(0);
		JsonObject json = new JsonObject();
		json.put("dn", u.dn);
		json.put("empId", u.empId);
		json.put("cn", u.cn);
		json.put("email", u.email);
		json.put("city", u.city);
		json.put("state", u.state);
		json.put("picture", u.picture);
		// BaseJsonContent is an inner class, so it needs an enclosing generator instance, and the
		// empty anonymous body creates one.
		JsonDatabaseGenerator generator = new JsonDatabaseGenerator() {};
		new JsonDatabaseGenerator.Console().success(generator.new BaseJsonContent(json));
	}
}
