/*
 * Logs the start and the result of each traced task for one scenario.
 */
package scenario;

import tracing.Tracer;

public class ScenarioTracer implements Tracer {

	private final Logger log;
	private final String scenarioName;

	public ScenarioTracer(Logger log, String scenarioName) {
		this.log = log;
		this.scenarioName = scenarioName;
	}

	private void logMessage(String prefix, Object data) {
		// Both messages go out at error level with tag SCENARIO: prefix, scenario name, CRLF, then
		// the task name or result.
		log.error("SCENARIO", prefix + scenarioName + "\r\n" + data);
	}

	private void logFinished(Object data) {
		logMessage("Finished ", data);
	}

	private void logStarted(String data) {
		logMessage("Started ", data);
	}

	@Override
	public <T> T trace(String taskName, Task<T> task) {
		logStarted(taskName);
		// If run throws, no Finished line is logged and the exception propagates.
		final T data = task.run();
		logFinished(data);
		return data;
	}
}
