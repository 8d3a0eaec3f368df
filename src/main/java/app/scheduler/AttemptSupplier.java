/*
 * Captures a scheduler, a transport context and an attempt number. Scheduler.createAttempt runs
 * only when produce() is called, not when this producer is built.
 */
package app.scheduler;

import transport.TransportContext;
import workflow.Workflow;

final class AttemptSupplier implements Workflow.Producer {

  private final Scheduler scheduler;
  private final TransportContext context;
  private final int attempt;

  private AttemptSupplier(Scheduler scheduler, TransportContext context, int attempt) {
    this.scheduler = scheduler;
    this.context = context;
    this.attempt = attempt;
  }

  /**
   * The factory returns the interface type, and the private constructor leaves this method as the
   * only way to create one.
   */
  public static Workflow.Producer create(Scheduler scheduler, TransportContext context, int attempt) {
    return new AttemptSupplier(scheduler, context, attempt);
  }

  public Object produce() {
    return Scheduler.createAttempt(scheduler, context, attempt);
  }
}
