/*
 * Exercises the generators and sample data sets: unique e-mail and phone builders, person and
 * company entries, known users placed first, per-entry callbacks, picture download from a local
 * HTTP server, copying logos to files, and lookups in the user and company sets. Counts such as
 * 250 users and 15 company names are expectations about the shipped data.
 */
package com.pelmerio.demodata.generators;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.pelmerio.commons.util.Callback;
import com.pelmerio.demodata.Companies;
import com.pelmerio.demodata.EMails;
import com.pelmerio.demodata.USPhoneNumbers;
import com.pelmerio.demodata.dataset.CompanySampleData;
import com.pelmerio.demodata.dataset.SampleData;
import com.pelmerio.demodata.dataset.UserSampleData;
import com.pelmerio.demodata.generators.PeopleGenerator.UserEntry;
import com.sun.net.httpserver.HttpServer;

public class GeneratorsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void emailsAreMadeUnique() {
		EMails emails = new EMails(true);
		// With uniqueness on, a clash appends a counter starting at 2, and Jane Smith shares the
		// jsmith stem, so she gets jsmith3.
		assertEquals("jsmith@org", emails.next("John", "Smith", "org"));
		assertEquals("jsmith2@org", emails.next("John", "Smith", "org"));
		assertEquals("jsmith3@org", emails.next("Jane", "Smith", "org"));
	}

	@Test
	public void phoneNumbersAreFormattedAndUnique() {
		USPhoneNumbers phones = new USPhoneNumbers(true);
		Set<String> seen = new HashSet<String>();
		for( int i=0; i<100; i++ ) {
			String phone = phones.next();
			// Every number must have the form (ddd) ddd-dddd, and a repeat makes seen.add return
			// false.
			assertTrue(phone, phone.matches("\\(\\d{3}\\) \\d{3}-\\d{4}"));
			assertTrue(seen.add(phone));
		}
	}

	@Test
	public void peopleAreGenerated() {
		PeopleGenerator generator = new PeopleGenerator();
		generator.setDomain("corp.test");
		// The start index is 41 and ids are one-based and padded to five digits, so the single
		// entry gets E00042.
		UserEntry e = (UserEntry)generator.generateEntries(1, 41).get(0);
		assertEquals("E00042", e.empId);
		assertEquals(e.firstName + " " + e.lastName, e.cn);
		assertTrue(e.email.endsWith("@corp.test"));
		// The dn of a generated person is the e-mail address itself.
		assertEquals(e.email, e.dn);
		assertTrue(e.sex.equals("M") || e.sex.equals("F"));
		for( String s : new String[] {e.phoneHome, e.phoneMobile, e.phoneWork, e.street, e.city, e.state, e.zipcode} ) {
			assertNotNull(s);
		}
		assertTrue(e.street.matches("\\d+ .+"));
	}

	@Test
	public void knownUsersComeFirstWithTheirPicture() {
		// Turning shouldFillKnownUsers on puts fixed people first: entry 0 and entry 4 are known
		// users, entry 0 with a computed avatar URL, and entry 5 is an ordinary generated person.
		PeopleGenerator generator = new PeopleGenerator() {
			@Override
			public boolean shouldFillKnownUsers() {
				return true;
			}
		};
		List<SampleData.Entry> entries = generator.generateEntries(6);
		UserEntry ted = (UserEntry)entries.get(0);
		assertEquals("Ted Barlow", ted.cn);
		assertEquals("tbarlow@sample.example", ted.email);
		assertEquals("http://www.gravatar.com/avatar/7610a1076c22cf1178d38af8f5d3dd60?d=retro", ted.picture);
		assertEquals("Chad Conway", ((UserEntry)entries.get(4)).cn);
		assertNotNull(((UserEntry)entries.get(5)).firstName);
	}

	@Test
	public void callbackGetsEachEntryFromStartIndex() {
		final List<String> ids = new ArrayList<String>();
		new PeopleGenerator().generateEntries(3, 10, new Callback<SampleData.Entry>() {
			@Override
			public Object success(SampleData.Entry value) {
				ids.add(((UserEntry)value).empId);
				return null;
			}
		});
		// The callback receives each entry in order, and start index 10 gives ids E00011 to
		// E00013.
		assertEquals(List.of("E00011", "E00012", "E00013"), ids);
	}

	@Test
	public void pictureIsReadFromUrl() throws Exception {
		// Port 0 lets the system choose a free port. The handler returns three bytes with a binary
		// content type, and a string that is not a URL must yield null rather than throw.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/avatar", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "image/png; charset=binary");
			exchange.sendResponseHeaders(200, 3);
			exchange.getResponseBody().write(new byte[] {1, 2, 3});
			exchange.close();
		});
		server.start();
		try {
			UserEntry e = new UserEntry();
			try( InputStream is = e.readPicture("http://127.0.0.1:"+server.getAddress().getPort()+"/avatar") ) {
				assertArrayEquals(new byte[] {1, 2, 3}, is.readAllBytes());
			}
			assertNull(e.readPicture("not a url"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void companiesAreGenerated() {
		for( SampleData.Entry entry : new CompanyGenerator().generateEntries(20) ) {
			CompanyGenerator.CompanyEntry e = (CompanyGenerator.CompanyEntry)entry;
			for( String s : new String[] {e.name, e.industry, e.street, e.city, e.state, e.zipcode} ) {
				assertNotNull(s);
			}
			// The size constants bound an ordered range, and a public company must have at least
			// SIZE_500_9999.
			assertTrue(e.size>=CompanyGenerator.SIZE_0_9 && e.size<=CompanyGenerator.SIZE_1000_);
			assertFalse(e.publicCompany && e.size<CompanyGenerator.SIZE_500_9999);
		}
	}

	@Test
	public void staticCompaniesFollowTheTableWithLogos() throws Exception {
		Companies table = new Companies();
		List<SampleData.Entry> entries = new StaticCompanyGenerator().generateEntries(100);
		// Asking for 100 entries yields exactly the table's row count, so the request is capped by
		// the table, and row 1 maps to name, industry and logo file.
		assertEquals(table.size(), entries.size());
		StaticCompanyGenerator.CompanyEntry e = (StaticCompanyGenerator.CompanyEntry)entries.get(1);
		assertArrayEquals(table.getValues(1), new String[] {e.name, e.industry, e.logoFile});

		File file = new File(tmp.getRoot(), "a/b/logo.png");
		// logoAsFile creates the missing directories a/b and writes the shipped logo bytes. For an
		// unknown logo it returns false and creates no parent directory.
		assertTrue(e.logoAsFile(file));
		try( InputStream shipped = getClass().getResourceAsStream("/resources/companylogos/"+e.logoFile) ) {
			assertArrayEquals(shipped.readAllBytes(), Files.readAllBytes(file.toPath()));
		}
		e.logoFile = "unknown.png";
		File none = new File(tmp.getRoot(), "none/logo.png");
		assertFalse(e.logoAsFile(none));
		assertFalse(none.getParentFile().exists());
	}

	@Test
	public void userSampleData() {
		UserSampleData data = new UserSampleData();
		assertEquals(250, data.getUsers().size());
		UserEntry e = data.getUsers().get(100);
		// Lookup by dn returns the same instance held in the list, and an unknown dn gives null.
		assertSame(e, data.getUser(e.dn));
		assertNull(data.getUser("nobody@sample.example"));
	}

	@Test
	public void companySampleData() {
		CompanySampleData data = new CompanySampleData();
		Set<String> names = new HashSet<String>();
		for( CompanyGenerator.CompanyEntry e : data.getCompanies() ) {
			names.add(e.name);
			assertSame(e, data.getCompany(e.name));
		}
		// The set removes duplicate names, so 15 is the number of distinct companies, each
		// reachable by name as the same instance.
		assertEquals(15, names.size());
		assertNull(data.getCompany("No Such Company"));
	}
}
