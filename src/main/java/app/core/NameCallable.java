package app.core;

import java.util.concurrent.Callable;

import library.LibraryRegistry;

public final class NameCallable implements Callable {

	public final String libraryName;

	public NameCallable(String libraryName) {
		this.libraryName = libraryName;
	}

	/**
	 * The registry is queried when call() runs, not when this object is built.
	 */
	@Override public Object call() {
		return LibraryRegistry.getInstance().get(libraryName);
	}
}
