/*
 * Defers Scheduler.createContext for a given scheduler and transport context until produce() is
 * called. The static factory keeps the constructor private.
 */
package app.scheduler;

import transport.TransportContext;
import workflow.Workflow;

final class ContextSupplier implements Workflow.Producer {

  private final Scheduler scheduler;
  private final TransportContext context;

  private ContextSupplier(Scheduler scheduler, TransportContext context) {
    this.scheduler = scheduler;
    this.context = context;
  }

  public static Workflow.Producer create(Scheduler scheduler, TransportContext context) {
    return new ContextSupplier(scheduler, context);
  }

  public Object produce() {
    return Scheduler.createContext(scheduler, context);
  }
}
