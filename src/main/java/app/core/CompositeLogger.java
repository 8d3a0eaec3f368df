/*
 * Collects Logger instances chosen from LoggingOptions. A FirelogLogger is added only when the
 * options enable Firelog, so otherwise the list stays empty.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CompositeLogger implements Logger
{
	final List<Logger> loggers = new ArrayList<>();

	public CompositeLogger(Context context, LoggingOptions options) {
		if (options.isEnableFirelog()) {
			loggers.add(new FirelogLogger(context, options));
		}
	}
}
