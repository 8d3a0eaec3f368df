/*
 * Captures everything Scheduler.createEvent needs (scheduler, payload, events, transport context
 * and attempt number) and makes that call only when produce() runs.
 */
package app.scheduler;

import payload.Payload;
import transport.TransportContext;
import workflow.Workflow;

final class EventSupplier implements Workflow.Producer {

  private final Scheduler scheduler;
  private final Payload payload;
  /**
   * The raw Iterable is held by reference, not copied. Changes the caller makes to it before
   * produce() are visible at that call.
   */
  private final Iterable events;
  private final TransportContext context;
  private final int attempt;

  private EventSupplier(
      Scheduler scheduler,
      Payload payload,
      Iterable events,
      TransportContext context,
      int attempt) {
    this.scheduler = scheduler;
    this.payload = payload;
    this.events = events;
    this.context = context;
    this.attempt = attempt;
  }

  public static Workflow.Producer create(
      Scheduler scheduler,
      Payload payload,
      Iterable events,
      TransportContext context,
      int attempt) {
    return new EventSupplier(scheduler, payload, events, context, attempt);
  }

  public Object produce() {
    return Scheduler.createEvent(scheduler, payload, events, context, attempt);
  }
}
