package com.pelmerio.demodata.generators;

import com.pelmerio.commons.util.io.StreamUtil;
import com.pelmerio.demodata.Companies;
import com.pelmerio.demodata.dataset.SampleData;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Companies generator.
 *
 */
public class StaticCompanyGenerator extends CompanyGenerator {
	
	//
	// Generation context.
	//
	static public class Context extends CompanyGenerator.Context{
		/**
		 * Extends the parent context so the parent's streets and cities stay reachable and the
		 * parent's cast still works.
		 */
		public Companies companies = new Companies();
	}

	//
	// Entry
	//
	static public class CompanyEntry extends CompanyGenerator.CompanyEntry {
		public String logoFile;
		
		public InputStream loadLogo() throws IOException {
			// Yields null when the resource is not found. The caller must close the stream.
			return getClass().getClassLoader().getResourceAsStream("resources/companylogos/"+logoFile);
		}
		
		/**
		 * Return the logo as a file.
		 * Return true if the logo has been written.
		 * @param file the target file
		 * @return true if the logo has been written, false otherwise
		 * @throws IOException in case of error
		 */
		public boolean logoAsFile(File file) throws IOException {
			// Returns false and writes nothing when no logo stream is available.
			InputStream is = loadLogo();
			if( is!=null ) {
				try {
					// Create the parent if needed
					File parent = file.getParentFile();
					// Creates missing parent directories before writing.
					if( parent!=null && !parent.exists() ) {
						parent.mkdirs();
					}
					// And write
					StreamUtil.copyStream(is, file);
				} finally {
					// The stream is closed even if the copy fails.
					StreamUtil.close(is);
				}
				return true;
			}
			return false;
		}
		
	}

	public StaticCompanyGenerator() {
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
		return new CompanyEntry();
	}

	@Override
	protected SampleData.Entry createEntry(GenerationContext context, int index) {
		Context ctx = (Context)context;
		// Only indexes inside the companies table produce entries. The null returned beyond it is
		// dropped by generateEntries, so asking for more gives fewer companies.
		if( index>=ctx.companies.size() ) {
			return null;
		}
		CompanyEntry e = new CompanyEntry();
		// Column 0 is the name, 1 the industry, 2 the logo file name.
		String[] values = ctx.companies.getValues(index);
		e.name = values[0];
		
		// Company size. 0-3
		int size = Math.min((int)(Math.random()*4), SIZE_1000_);
		e.size = size;
		
		// Public company, but small company are private
		if( size>=SIZE_500_9999 ) {
			e.publicCompany = Math.random()>=.5; 
		}
		
		// Generate the street information
		String[] streetParts = ctx.streets.randomValues();
		e.street = ((int)(Math.random()*500)+1) + " " + streetParts[0];
		
		String[] cityParts = ctx.cities.randomValues();
		e.city = cityParts[0];
		e.state = cityParts[1];
		e.zipcode = cityParts[2];
		
		e.industry = values[1]; 
	    
		e.logoFile = values[2];
		
	    return e;
	}
}
