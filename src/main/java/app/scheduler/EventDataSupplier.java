/*
 * Producer that calls loadEventData on the captured EventSource each time produce() runs,
 * returning that call's result.
 */
package app.scheduler;

import events.EventSource;
import workflow.Workflow;

final class EventDataSupplier implements Workflow.Producer {

  private final EventSource source;

  private EventDataSupplier(EventSource source) {
    this.source = source;
  }

  public static Workflow.Producer create(EventSource source) {
    return new EventDataSupplier(source);
  }

  public Object produce() {
    return source.loadEventData();
  }
}
