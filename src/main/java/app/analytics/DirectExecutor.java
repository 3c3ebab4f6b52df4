/*
 * Runs each task on the calling thread, finishing before execute returns.
 */
package app.analytics;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
	public final static DirectExecutor INSTANCE = new DirectExecutor();

	@Override
	public void execute(final Runnable command) {
		command.run();
	}
}
