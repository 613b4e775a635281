/*
 * Checks the Dispatcher: tasks sent through post, submit and dispatch run in order on its own
 * thread, and a task failing in execute or in run gets its onError without stopping the next task.
 * It also checks that clearing a NetworkStartRegistry leaves it idle. idle() drains the dispatcher
 * looper and is reused by other tests.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
	final List<String> seen = new ArrayList<>();

	static void idle() {
		shadowOf(Dispatcher.getHandler().getLooper()).idle();
	}

	/**
	 * Each step records its name together with the thread it ran on, which shows where the task
	 * executed.
	 */
	Task step(final String name) {
		return new Task() {
			@Override
			public void execute() {
				seen.add(name + "@" + Thread.currentThread().getName());
			}
		};
	}

	@Test
	public void postedTasksRunInOrderOnTheDispatcher() {
		Dispatcher.post(step("a"));
		Dispatcher.submit(step("b"));
		Dispatcher.dispatch(step("c"));
		idle();
		assertEquals(List.of("a@Dispatcher", "b@Dispatcher", "c@Dispatcher"), seen);
		// The dispatcher's looper is not the main looper, so draining the main looper would not
		// run these tasks.
		assertNotEquals(Looper.getMainLooper(), Dispatcher.getHandler().getLooper());
	}

	@Test
	public void aFailingTaskReachesItsErrorPathAndTheNextStillRuns() {
		Dispatcher.post(new Task() {
			@Override
			public void execute() throws Exception {
				throw new Exception("execute failed");
			}

			@Override
			public void onError(Throwable t) {
				seen.add(t.getMessage());
			}
		});
		// Overriding run itself still routes the thrown exception to onError, as the expected list
		// shows.
		Dispatcher.post(new Task() {
			@Override
			public void run() {
				throw new IllegalStateException("run failed");
			}

			@Override
			public void onError(Throwable t) {
				seen.add(t.getMessage());
			}
		});
		Dispatcher.post(step("next"));
		idle();
		assertEquals(List.of("execute failed", "run failed", "next@Dispatcher"), seen);
	}

	@Test
	public void aClearedRegistryIsIdle() {
		NetworkStartRegistry registry = new NetworkStartRegistry();
		registry.addEntry("app");
		// The clear task is run directly on the test thread here, not through the dispatcher.
		new NetworkStartRegistry.ClearRegistryTask(registry).run();
		assertTrue(registry.isAllIdle());
	}
}
