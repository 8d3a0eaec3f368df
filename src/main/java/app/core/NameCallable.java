/*
 * Callable that looks up the version registered in LibraryVersion for the stored library name and
 * returns it.
 */
package app.core;

import java.util.concurrent.Callable;

import com.google.android.gms.common.internal.LibraryVersion;

public final class NameCallable implements Callable {

	public final String libraryName;

	public NameCallable(String libraryName) {
		this.libraryName = libraryName;
	}

	@Override public Object call() {
		return LibraryVersion.getInstance().getVersion(libraryName);
	}
}
