/*
 * Every test class here runs under this runner through RunWith. It keeps Robolectric's sandbox
 * loader from acquiring the org.apache.http package, so those classes load from the normal class
 * path.
 */
package com.jalrinor.redtriplesevendiamond;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, the device here, with the apache HTTP client taken whole from its own jar (first on the class
 * path): android-all holds a few classes of an older copy, SSLSocketFactory among them, that break its https.
 */
public class DeviceRunner extends RobolectricTestRunner {

	public DeviceRunner(Class<?> test) throws InitializationError {
		super(test);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// The trailing dot stops the prefix from matching a package whose name merely starts with
		// org.apache.http.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("org.apache.http.").build();
	}
}
